// Stand-in for the B4A StringUtils library: text measuring on a TextView's paint.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {
    /** Height in pixels that text takes when wrapped to the width of the given TextView (label). */
    public int MeasureMultilineTextHeight(Object textView, CharSequence text) {
        TextView tv = (TextView) textView;
        int width = tv.getWidth();
        ViewGroup.LayoutParams lp = tv.getLayoutParams();
        if (width <= 0 && lp != null && lp.width > 0)
            width = lp.width;
        width = Math.max(0, width - tv.getCompoundPaddingLeft() - tv.getCompoundPaddingRight());
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), width)
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                .setIncludePad(tv.getIncludeFontPadding())
                .build();
        return layout.getHeight();
    }
}
