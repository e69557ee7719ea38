// Working replacement of the B4X SwiftButton custom view (compiled into the app's package): a button drawn
// in a primary colour, with a secondary colour while pressed. Only what panelhelper uses: Tag, xLBL and
// SetColors. A layout can hold it as a TextView (or a panel, which then gets a label filling it); LoadLayout
// puts it in a swiftbutton field with bindView.
package raldadex.wordgames;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class swiftbutton extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.wordgames.swiftbutton");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    /** Free for the app's use (panelhelper keeps the button's style name here). */
    public Object _tag = null;
    /** The button's label. */
    public B4XViewWrapper _xlbl = null;
    private B4XViewWrapper _mbase = null;

    /**
     * For LoadLayout: makes this the button of a layout's view (a TextView, or a panel that gets a label
     * filling it). The view's tag is this object, as for B4X custom views.
     */
    public void bindView(BA _ba, View _view) throws Exception {
        innerInitialize(_ba);
        TextView lbl;
        if (_view instanceof TextView) {
            lbl = (TextView) _view;
        } else {
            lbl = new TextView(_view.getContext());
            lbl.setGravity(Gravity.CENTER);
            ((ViewGroup) _view).addView(lbl, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        _mbase = new B4XViewWrapper();
        _mbase.setObject(_view);
        _xlbl = new B4XViewWrapper();
        _xlbl.setObject(lbl);
        _view.setTag(this);
    }

    /** The background colour, and the colour shown while pressed. */
    public String _setcolors(int _primary, int _secondary) throws Exception {
        StateListDrawable d = new StateListDrawable();
        d.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(_secondary));
        d.addState(new int[0], new ColorDrawable(_primary));
        ((View) _mbase.getObject()).setBackground(d);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
