/*
 * A B4A class the modules under test can call back into: the sub names given to the constructor
 * are registered, and callSub records each call to one of them and then runs the `then` hook. The
 * static helpers use the running app: ba() takes the BA of whichever activity is current, and
 * root, panel and label build views on it. shown walks the visible view tree, touch sends a motion
 * event through the window, and result waits on a resumable sub. Every helper and the constructor
 * need an app that has already been started.
 */
package raldadex.wordgames;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/** A caller module that has the subs it is made with and records each call; and the menu screen the tests build on. */
public class Host extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Each entry is the sub name followed by Arrays.toString of its arguments, such as
     * "Grid_Response_Click[..., go]".
     */
    public final List<String> calls = new ArrayList<>();
    /**
     * Does nothing by default; a test can replace it to act on a callback's arguments.
     */
    public Consumer<Object[]> then = a -> { };

    public Host(String... subs) throws Exception {
        HashMap<String, java.lang.reflect.Method> m = new HashMap<>();
        for (String s : subs)
            m.put(s.toLowerCase(), Host.class.getMethod("toString"));
        // Builds on the current activity's BA, so the app must be running when a Host is made.
        ba = new BA(ba(), this, m, "raldadex.wordgames.host");
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) {
        // Unregistered subs return SubNotFound and leave no record.
        if (!ba.subExists(sub))
            return SubNotFound;
        calls.add(sub + Arrays.toString(args));
        then.accept(args);
        return "";
    }

    /** The games menu after the first-start questions; the tests' views go on it. */
    static BA ba() {
        // Prefers main2's BA and falls back to wordmemory's when main2 has no current instance.
        return main2.mostCurrent != null ? main2.mostCurrent.activityBA : wordmemory.mostCurrent.activityBA;
    }

    static PanelWrapper root() {
        PanelWrapper p = new PanelWrapper();
        // Wraps main2's activity, so main2 must be current.
        p.setObject(main2.mostCurrent._activity.getObject());
        return p;
    }

    static PanelWrapper panel(int w, int h) {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(ba(), "");
        root().AddView(p.getObject(), 0, 0, w, h);
        return p;
    }

    static LabelWrapper label(PanelWrapper p, String text, int left, int top, int w, int h) {
        LabelWrapper l = new LabelWrapper();
        l.Initialize(ba(), "");
        l.setText(text);
        p.AddView(l.getObject(), left, top, w, h);
        return l;
    }

    static <T> List<T> shown(AppDriver d, Class<T> type) {
        d.settle();
        return all(d.current().getWindow().getDecorView(), type, new ArrayList<>());
    }

    private static <T> List<T> all(View v, Class<T> type, List<T> out) {
        // isShown is false when the view or any ancestor is hidden. Children are visited
        // depth-first in child order.
        if (type.isInstance(v) && v.isShown())
            out.add(type.cast(v));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            all(((ViewGroup) v).getChildAt(i), type, out);
        return out;
    }

    /** A finger's touch at the screen point x, y. */
    static void touch(AppDriver d, int action, float x, float y) {
        d.settle();
        long t = SystemClock.uptimeMillis();
        // The down and event times are the same instant, and the meta state is 0.
        d.current().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** What the resumable sub completes with (null until then). */
    static Object[] result(Object resumableSub) {
        Object[] out = new Object[1];
        Common.WaitFor("complete", ba(), new BA.ResumableSub() {
            public void resume(BA b, Object[] r) {
                out[0] = r[0];
            }
        }, resumableSub);
        // The array is returned before completion, so a later resume still fills out[0].
        return out;
    }

    static int[] at(View v) {
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        return xy;
    }
}
