// Stand-in for the B4A runtime's B4XViewWrapper (XUI library): a wrapper of any android View, with
// the cross-platform members (text, colours, borders, animated layout), and its nested XUI object
// (panels, fonts, bitmaps, the async message box).
package anywheresoftware.b4a.objects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {

    private View view() {
        return (View) getObject();
    }

    private TextView textView() {
        return (TextView) getObject();
    }

    // ---- position, size, visibility ----

    public int getLeft() {
        return ViewWrapper.leftOf(view());
    }

    public void setLeft(int left) {
        ViewWrapper.setLeftOf(view(), left);
    }

    public int getTop() {
        return ViewWrapper.topOf(view());
    }

    public void setTop(int top) {
        ViewWrapper.setTopOf(view(), top);
    }

    public int getWidth() {
        return ViewWrapper.widthOf(view());
    }

    public void setWidth(int width) {
        ViewWrapper.setWidthOf(view(), width);
    }

    public int getHeight() {
        return ViewWrapper.heightOf(view());
    }

    public void setHeight(int height) {
        ViewWrapper.setHeightOf(view(), height);
    }

    public boolean getVisible() {
        return view().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        view().setEnabled(enabled);
    }

    public Object getTag() {
        return view().getTag();
    }

    public void setTag(Object tag) {
        view().setTag(tag);
    }

    /** Moves and resizes the view, at once (duration 0) or animated over duration ms. */
    public void SetLayoutAnimated(int duration, final int left, final int top, final int width, final int height) {
        final View v = view();
        if (duration <= 0) {
            ViewWrapper.setLayoutOf(v, left, top, width, height);
            return;
        }
        final int l0 = ViewWrapper.leftOf(v), t0 = ViewWrapper.topOf(v);
        final int w0 = ViewWrapper.widthOf(v), h0 = ViewWrapper.heightOf(v);
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(duration);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                ViewWrapper.setLayoutOf(v, Math.round(l0 + (left - l0) * f), Math.round(t0 + (top - t0) * f),
                        Math.round(w0 + (width - w0) * f), Math.round(h0 + (height - h0) * f));
            }
        });
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewWrapper.setLayoutOf(v, left, top, width, height);
            }
        });
        a.start();
    }

    /** Shows (fading in) or hides (fading out, then Visible = False) the view over duration ms. */
    public void SetVisibleAnimated(int duration, boolean visible) {
        final View v = view();
        v.animate().cancel();
        if (duration <= 0) {
            v.setAlpha(1f);
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
            return;
        }
        if (visible) {
            if (v.getVisibility() != View.VISIBLE) {
                v.setAlpha(0f);
                v.setVisibility(View.VISIBLE);
            }
            v.animate().alpha(1f).setDuration(duration);
        } else {
            if (v.getVisibility() != View.VISIBLE)
                return;
            v.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
                public void run() {
                    v.setVisibility(View.GONE);
                    v.setAlpha(1f);
                }
            });
        }
    }

    // ---- colours and images ----

    /** Sets a plain background of this colour. */
    public void setColor(int color) {
        view().setBackground(new ColorDrawable(color));
    }

    /** The background colour (plain or rounded background), else 0. */
    public int getColor() {
        return ViewWrapper.colorOf(view());
    }

    /** A background of this colour with a border and rounded corners (pixels). */
    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(color);
        g.setStroke(borderWidth, borderColor);
        g.setCornerRadius(cornerRadius);
        view().setBackground(g);
    }

    /** An ImageView shows the bitmap; any other view gets it as its background. */
    public void SetBitmap(Bitmap bitmap) {
        View v = view();
        if (v instanceof ImageView)
            ((ImageView) v).setImageBitmap(bitmap);
        else
            v.setBackground(bitmap == null ? null : new BitmapDrawable(v.getResources(), bitmap));
    }

    // ---- text (TextView and its subclasses) ----

    public String getText() {
        return textView().getText().toString();
    }

    public void setText(CharSequence text) {
        textView().setText(text);
    }

    public void setTextColor(int color) {
        textView().setTextColor(color);
    }

    public int getTextColor() {
        return textView().getCurrentTextColor();
    }

    /** The text size in sp. */
    public float getTextSize() {
        return TextViewWrapper.textSizeOf(textView());
    }

    /** Sets the text size in sp. */
    public void setTextSize(float size) {
        textView().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setFont(B4XFont font) {
        TextView tv = textView();
        tv.setTypeface(font.typeface);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, font.size);
    }

    /** Vertical "TOP"/"CENTER"/"BOTTOM", horizontal "LEFT"/"CENTER"/"RIGHT". */
    public void SetTextAlignment(String vertical, String horizontal) {
        String v = vertical.toUpperCase(BA.cul), h = horizontal.toUpperCase(BA.cul);
        if (v.equals("LEFT") || v.equals("RIGHT") || h.equals("TOP") || h.equals("BOTTOM")) {
            String s = v;
            v = h;
            h = s;
        }
        int g = v.equals("TOP") ? Gravity.TOP : v.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        g |= h.equals("LEFT") ? Gravity.LEFT : h.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        textView().setGravity(g);
    }

    public void setEditTextHint(CharSequence hint) {
        textView().setHint(hint);
    }

    public boolean RequestFocus() {
        return view().requestFocus();
    }

    // ---- panels ----

    public void AddView(View child, int left, int top, int width, int height) {
        ((ViewGroup) getObject()).addView(child, new BALayout.LayoutParams(left, top, width, height));
    }

    public void LoadLayout(String layoutName, BA ba) {
        PanelWrapper.loadLayout((ViewGroup) getObject(), layoutName, ba);
    }

    public void RemoveViewFromParent() {
        View v = view();
        if (v.getParent() instanceof ViewGroup)
            ((ViewGroup) v.getParent()).removeView(v);
    }

    /** The parent view (not initialized when the view has none). */
    public B4XViewWrapper getParent() {
        B4XViewWrapper p = new B4XViewWrapper();
        ViewParent vp = view().getParent();
        if (vp instanceof View)
            p.setObject(vp);
        return p;
    }

    // ---- nested types ----

    /** A typeface with a size (sp), as XUI.CreateDefaultBoldFont makes it. */
    public static class B4XFont {
        public final Typeface typeface;
        public final float size;

        public B4XFont(Typeface typeface, float size) {
            this.typeface = typeface;
            this.size = size;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

    public static class XUI {
        public static final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;
        public static final int DialogResponse_Negative = DialogInterface.BUTTON_NEGATIVE;
        public static final int DialogResponse_Cancel = DialogInterface.BUTTON_NEUTRAL;

        /** A new panel (BALayout) whose events raise "eventName_..." on ba's module. */
        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            BALayout p = new BALayout(ba.context);
            ViewWrapper.hookEvents(p, ba, eventName);
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(p);
            return w;
        }

        public B4XFont CreateDefaultBoldFont(float size) {
            return new B4XFont(Typeface.DEFAULT_BOLD, size);
        }

        /** The app's own files folder. */
        public static String getDefaultFolder() {
            return BA.applicationContext.getFilesDir().getAbsolutePath();
        }

        /** Loads an image (dir "AssetsDir" = the assets) scaled to width x height, or to fit in it. */
        public B4XBitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
                boolean keepAspectRatio) throws java.io.IOException {
            B4XBitmapWrapper b = new B4XBitmapWrapper();
            b.setObject(CanvasWrapper.BitmapWrapper.resize(CanvasWrapper.BitmapWrapper.load(dir, fileName), width,
                    height, keepAspectRatio));
            return b;
        }

        /**
         * Common.Msgbox2Async: a message box with up to three buttons (an empty text leaves its
         * button out); a button (or cancelling) raises "msgbox_result" (DialogResponse_Positive,
         * _Cancel or _Negative) on ba's module with the returned dialog as sender, so that
         * WaitFor("msgbox_result", ba, rsub, dialog) resumes.
         */
        public static Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive,
                String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
            return Common.Msgbox2Async(message, title, positive, cancel, negative, icon, ba, true);
        }

        /** Common.SubExists: whether the module (class instance, module class or name) has the sub. */
        public static boolean SubExists(BA ba, Object module, String sub, int argCount) {
            return Common.SubExists(ba, module, sub);
        }
    }
}
