// Stand-in for the B4A runtime's TextViewWrapper: the text members shared by LabelWrapper,
// ButtonWrapper and EditTextWrapper (text sizes in sp, as TextView.setTextSize takes them).
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {

    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public int getTextColor() {
        return getObject().getCurrentTextColor();
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    /** The text size in sp. */
    public float getTextSize() {
        return textSizeOf(getObject());
    }

    /** Sets the text size in sp. */
    public void setTextSize(float size) {
        getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    /** A TextView's text size in sp (TextView.getTextSize gives pixels). */
    static float textSizeOf(TextView tv) {
        float px = tv.getTextSize();
        if (Build.VERSION.SDK_INT >= 34)
            return TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, px, tv.getResources().getDisplayMetrics());
        return px / tv.getResources().getDisplayMetrics().scaledDensity;
    }
}
