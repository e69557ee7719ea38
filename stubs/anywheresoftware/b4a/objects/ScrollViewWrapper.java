// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical ScrollView holding one inner panel
// (a BALayout) of the given height.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private int innerHeight;

    @Override
    protected View newView(Context context) {
        ScrollView sv = new ScrollView(context);
        BALayout inner = new InnerPanel(context);
        sv.addView(inner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
        return sv;
    }

    /** Creates the scroll view with an inner panel innerHeight pixels high. */
    public void Initialize(BA ba, int innerHeight) {
        this.innerHeight = innerHeight;
        Initialize(ba, "");
    }

    /** The inner panel (created when the scroll view came from a layout without one). */
    public PanelWrapper getPanel() {
        ScrollView sv = getObject();
        if (sv.getChildCount() == 0)
            sv.addView(new InnerPanel(sv.getContext()),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) sv.getChildAt(0));
        return p;
    }

    public int getScrollPosition() {
        return getObject().getScrollY();
    }

    /** Scrolls to the position (pixels); before the first layout, once it is laid out. */
    public void setScrollPosition(final int position) {
        final ScrollView sv = getObject();
        sv.scrollTo(0, position);
        if (sv.getScrollY() != position && sv.getHeight() == 0) {
            sv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    if (b - t > 0) {
                        sv.removeOnLayoutChangeListener(this);
                        sv.scrollTo(0, position);
                    }
                }
            });
        }
    }

    /** The inner panel: as high as its layout params say (a ScrollView measures it unbounded). */
    static class InnerPanel extends BALayout {
        InnerPanel(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null && lp.height >= 0)
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
