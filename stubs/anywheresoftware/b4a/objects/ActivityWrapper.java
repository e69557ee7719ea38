// Stand-in for the B4A runtime's ActivityWrapper: the activity's root panel (the BALayout ba.vg);
// also a list of its child views.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> implements BA.IterableList {

    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    /** Wraps ba's root layout and hooks its events to "eventName_..." of ba's module. */
    public void reinitializeForShell(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName == null ? "" : eventName.toLowerCase(BA.cul);
        setObject(ba.vg);
        hookEvents(ba.vg, ba, this.eventName);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    /** Closes the activity. */
    public void Finish() {
        Context c = getObject().getContext();
        if (c instanceof Activity)
            ((Activity) c).finish();
        else if (ba != null && ba.activity != null)
            ba.activity.finish();
    }

    public int getSize() {
        return getObject().getChildCount();
    }

    public Object Get(int index) {
        return getObject().getChildAt(index);
    }
}
