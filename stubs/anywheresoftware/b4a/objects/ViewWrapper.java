// Stand-in for the B4A runtime's ViewWrapper: the base of the view wrappers (position and size in
// pixels, visibility, colour, tag) and the hooking of a view's events to "<eventName>_click" etc.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** Id counter of the runtime's views; the activities reset it for each new layout. */
    public static int lastId;

    protected BA ba;
    protected String eventName;

    /** Creates the view with ba.context and hooks its events to the subs "eventName_...". */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName == null ? "" : eventName.toLowerCase(BA.cul);
        @SuppressWarnings("unchecked")
        T v = (T) newView(ba.context);
        setObject(v);
        hookEvents(v, ba, this.eventName);
    }

    /** The view that Initialize creates; each wrapper type that has Initialize gives its own. */
    protected View newView(Context context) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " can't be initialized.");
    }

    /**
     * Hooks the events of a view to the subs of ba's module: a click raises "eventName_click", a
     * long click "eventName_longclick", a touch "eventName_touch" (action, x, y), each with the view
     * as sender. A listener is set only when the module has the sub, so that views without one
     * leave the touches to the views behind them (as B4A does).
     */
    public static void hookEvents(final View v, final BA ba, String eventName) {
        if (v == null || ba == null || eventName == null || eventName.length() == 0)
            return;
        final String e = eventName.toLowerCase(BA.cul);
        if (!(v instanceof AdapterView)) {
            if (ba.subExists(e + "_click")) {
                v.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ba.raiseEvent(view, e + "_click");
                    }
                });
            }
            if (ba.subExists(e + "_longclick")) {
                v.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View view) {
                        ba.raiseEvent(view, e + "_longclick");
                        return true;
                    }
                });
            }
        }
        if (ba.subExists(e + "_touch")) {
            v.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent ev) {
                    Object r = ba.raiseEvent(view, e + "_touch", ev.getAction(), ev.getX(), ev.getY());
                    return r instanceof Boolean ? (Boolean) r : true;
                }
            });
        }
    }

    // ---- position and size (pixels) of a view; shared with B4XViewWrapper and ActivityWrapper ----

    /** The view's absolute-layout params, created when the view has none yet. */
    static AbsoluteLayout.LayoutParams absParams(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof AbsoluteLayout.LayoutParams)
            return (AbsoluteLayout.LayoutParams) lp;
        if (lp == null && (v.getParent() == null || v.getParent() instanceof AbsoluteLayout)) {
            AbsoluteLayout.LayoutParams a = new BALayout.LayoutParams(0, 0, 0, 0);
            v.setLayoutParams(a);
            return a;
        }
        return null;
    }

    static int leftOf(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        return lp instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp).x : v.getLeft();
    }

    static int topOf(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        return lp instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp).y : v.getTop();
    }

    static int widthOf(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp != null && lp.width >= 0)
            return lp.width;
        if (v.getWidth() > 0 || lp == null)
            return v.getWidth();
        ViewParent p = v.getParent();
        if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT && p instanceof View)
            return Math.max(0, widthOf((View) p) - leftOf(v));
        return v.getWidth();
    }

    static int heightOf(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp != null && lp.height >= 0)
            return lp.height;
        if (v.getHeight() > 0 || lp == null)
            return v.getHeight();
        ViewParent p = v.getParent();
        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT && p instanceof View)
            return Math.max(0, heightOf((View) p) - topOf(v));
        return v.getHeight();
    }

    static void setLeftOf(View v, int left) {
        AbsoluteLayout.LayoutParams lp = absParams(v);
        if (lp != null) {
            lp.x = left;
            v.requestLayout();
        }
    }

    static void setTopOf(View v, int top) {
        AbsoluteLayout.LayoutParams lp = absParams(v);
        if (lp != null) {
            lp.y = top;
            v.requestLayout();
        }
    }

    static void setWidthOf(View v, int width) {
        ViewGroup.LayoutParams lp = absParams(v);
        if (lp == null)
            lp = v.getLayoutParams();
        lp.width = width;
        v.setLayoutParams(lp);
    }

    static void setHeightOf(View v, int height) {
        ViewGroup.LayoutParams lp = absParams(v);
        if (lp == null)
            lp = v.getLayoutParams();
        lp.height = height;
        v.setLayoutParams(lp);
    }

    static void setLayoutOf(View v, int left, int top, int width, int height) {
        AbsoluteLayout.LayoutParams lp = absParams(v);
        if (lp != null) {
            lp.x = left;
            lp.y = top;
            lp.width = width;
            lp.height = height;
            v.setLayoutParams(lp);
        } else {
            setWidthOf(v, width);
            setHeightOf(v, height);
        }
    }

    /** The colour of a plain (ColorDrawable) or rounded (GradientDrawable) background, else 0. */
    static int colorOf(View v) {
        Drawable d = v.getBackground();
        if (d instanceof ColorDrawable)
            return ((ColorDrawable) d).getColor();
        if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null)
            return ((GradientDrawable) d).getColor().getDefaultColor();
        return 0;
    }

    /** Pixels of dip units on the display of the given context. */
    static int dip(Context c, float dip) {
        return Math.round(dip * c.getResources().getDisplayMetrics().density);
    }

    // ---- members ----

    public int getLeft() {
        return leftOf(getObject());
    }

    public void setLeft(int left) {
        setLeftOf(getObject(), left);
    }

    public int getTop() {
        return topOf(getObject());
    }

    public void setTop(int top) {
        setTopOf(getObject(), top);
    }

    public int getWidth() {
        return widthOf(getObject());
    }

    public void setWidth(int width) {
        setWidthOf(getObject(), width);
    }

    public int getHeight() {
        return heightOf(getObject());
    }

    public void setHeight(int height) {
        setHeightOf(getObject(), height);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    /** Sets a plain background of this colour. */
    public void setColor(int color) {
        getObject().setBackground(new ColorDrawable(color));
    }

    public int getColor() {
        return colorOf(getObject());
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void BringToFront() {
        View v = getObject();
        v.bringToFront();
        if (v.getParent() instanceof View)
            ((View) v.getParent()).invalidate();
    }

    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup)
            ((ViewGroup) v.getParent()).removeView(v);
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }

    public ViewGroup getParent() {
        ViewParent p = getObject().getParent();
        return p instanceof ViewGroup ? (ViewGroup) p : null;
    }
}
