/*
 * Builds each custom view directly on the guest start screen, with Host.ba() as its context, and
 * drives it by calls, touches and passing time. Host objects take the events a view raises and
 * keep them in calls as strings such as "menu_click[Beta]", which the tests compare. Host.panel
 * and Host.label supply the panels and labels the views are given, and Host.at gives a view's
 * position on screen. Each test reads the result from the screen texts, view positions, layout
 * parameters or drawn pixels.
 */
package raldadex.wordgames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

/** flexgrid, customfloatingmenubutton, rippleoverlay, panelstack, panelwebview, rectdrawable, percentilebar. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    @Test
    public void flexGridFillsItsItemsAndRestoresScrollWithin15Minutes() throws Exception {
        AppDriver d = AppDriver.startAsGuest();
        Host h = new Host("fill");
        // The "fill" event brings an item's index and its panel; each panel gets a label "Item n".
        h.then = a -> Host.label((PanelWrapper) a[1], "Item " + a[0], 0, 0, 80, 40);
        // 300 x 400 px, items at least 100 x 100: 3 columns, 7 rows of 100 px for 20 items
        flexgrid g = new flexgrid();
        g._initialize(Host.ba(), 20, h, Host.panel(300, 400), "Fill", 100, 100, 10);
        d.settle();
        assertTrue(h.calls.size() == 20 && d.texts().containsAll(List.of("Item 0", "Item 19")));
        // Item 3 is the first of the second row, exactly 100 px below item 0, which shows three
        // columns of 100 px rows.
        assertEquals(Host.at(d.viewWithText("Item 0"))[1] + 100, Host.at(d.viewWithText("Item 3"))[1]);
        // with no items there is a message and no grid
        Host none = new Host("fill");
        new flexgrid()._initialize(Host.ba(), 0, none, Host.panel(300, 400), "Fill", 100, 100, 10);
        // With no items, fill is never raised.
        assertEquals(List.of(), none.calls);
        // a panel narrower than an item still gets a column
        Host narrow = new Host("fill");
        new flexgrid()._initialize(Host.ba(), 2, narrow, Host.panel(80, 400), "Fill", 100, 100, 10);
        // An 80 px panel is narrower than the 100 px minimum, yet one column still holds both
        // items and each is filled.
        assertEquals(2, narrow.calls.size());
        // kept as the first item of the nearest row (item 9), restored to the top of its row
        g._sv.setScrollPosition(250);
        g._savescrollposition("T");
        g._sv.setScrollPosition(0);
        g._restorescrollposition("T");
        // 250 px lies midway between rows 2 and 3; the position kept is row 3 (item 9 = 3 rows x 3
        // columns), restored at 3 x 100 = 300.
        assertEquals(300, g._sv.getScrollPosition());
        g._sv.setScrollPosition(0);
        // The save time under "T" plus the player's id plus "savetime" is put 16 minutes back,
        // past the 15-minute limit.
        starter._globalkvs._put("T" + starter._db._uniqueid + "savetime", DateTime.getNow() - 16 * DateTime.TicksPerMinute);
        g._restorescrollposition("T");
        // The stale position is ignored and the scroll stays at 0.
        assertEquals(0, g._sv.getScrollPosition());
    }

    @Test
    public void floatingMenuSlidesInOnASwipeAndReportsThePick() throws Exception {
        AppDriver d = AppDriver.startAsGuest();
        Host h = new Host("Menu_Click");
        customfloatingmenubutton m = new customfloatingmenubutton();
        m._initialize(Host.ba(), main2.mostCurrent._activity, h, "Menu", 3);
        m._addmenuitem(new BitmapWrapper(), "Alpha");
        m._addmenuitem(new BitmapWrapper(), "Beta");
        int w = main2.mostCurrent._activity.getWidth();
        // A short leftward swipe from the right edge, from w - 5 to w - 20, slides the button in;
        // 600 ms lets it finish moving.
        Host.touch(d, MotionEvent.ACTION_DOWN, w - 5, 200);
        Host.touch(d, MotionEvent.ACTION_MOVE, w - 20, 200);
        d.pass(600);
        View button = m._floatingbutton.getObject();
        // Shown, the button lies wholly inside the activity's width.
        assertTrue(m._isshow() && Host.at(button)[0] + button.getWidth() <= w);
        button.performClick();
        d.settle();
        d.click("Beta");
        // The pick is raised as the event with the item's text as its one argument.
        assertEquals(List.of("menu_click[Beta]"), h.calls);
        assertFalse(m._floatinglist.getVisible());
        // The reverse swipe, rightward, slides the button out past the right edge.
        Host.touch(d, MotionEvent.ACTION_DOWN, w - 20, 200);
        Host.touch(d, MotionEvent.ACTION_MOVE, w - 5, 200);
        d.pass(600);
        assertTrue(!m._isshow() && Host.at(button)[0] >= w);
    }

    @Test
    public void rippleOverlayShowsAHaloAndRaisesClickOncePerGap() throws Exception {
        AppDriver d = AppDriver.startAsGuest();
        Host h = new Host("Ripple_Click");
        PanelWrapper p = Host.panel(300, 300);
        ConcreteViewWrapper v = new ConcreteViewWrapper();
        v.setObject(Host.label(p, "Tap me", 50, 50, 100, 50).getObject());
        rippleoverlay r = new rippleoverlay();
        r._initialize(Host.ba(), h, p, v, "Ripple", Color.RED, 20, false, 5, false, false, 300);
        d.settle();
        int[] at = Host.at(v.getObject());
        // A one-element array, since the listener class can only capture effectively final locals.
        int[] halos = { 0 };
        r._overlaypanel.getObject().setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                halos[0]++;
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        Host.touch(d, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10);
        // The touch down shows the halo at once, as the overlay's one child.
        assertEquals(1, r._overlaypanel.getSize());
        // the lift right after (within 1.5 s) shows no second halo and raises nothing more
        Host.touch(d, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10);
        d.pass(400);
        // The lift within 1.5 s of the touch adds no second halo and raises no second click.
        assertEquals(1, halos[0]);
        assertEquals(List.of("ripple_click[]"), h.calls);
        // 400 ms after the lift the halo has been taken off the overlay.
        assertEquals(0, r._overlaypanel.getSize());

        // shown on the activity (here p), the halo grows from the touch point in the activity
        ConcreteViewWrapper v2 = new ConcreteViewWrapper();
        v2.setObject(Host.label(p, "Tap here", 150, 150, 100, 50).getObject());
        // This overlay differs from the first only in its second-to-last argument, true, which
        // shows the halo on p.
        new rippleoverlay()._initialize(Host.ba(), h, p, v2, "Ripple", Color.RED, 20, false, 5, false, true, 300);
        d.settle();
        int[] from = new int[2];
        // Records the layout position of the halo added to p.
        p.getObject().setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) child.getLayoutParams();
                from[0] = lp.x;
                from[1] = lp.y;
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        int[] at2 = Host.at(v2.getObject()), pAt = Host.at(p.getObject());
        Host.touch(d, MotionEvent.ACTION_DOWN, at2[0] + 10, at2[1] + 10);
        // The halo starts at the touch point in p's own coordinates: the screen point minus p's
        // screen position.
        assertArrayEquals(new int[] { at2[0] + 10 - pAt[0], at2[1] + 10 - pAt[1] }, from);
    }

    @Test
    public void panelStackFadesToTheChosenPanel() throws Exception {
        AppDriver d = AppDriver.startAsGuest();
        Host h = new Host("Stack_PanelChanged");
        panelstack s = new panelstack();
        s._initialize(Host.ba(), h, "Stack");
        Map props = new Map();
        props.Initialize();
        props.Put("NumberOfPanels", 2);
        // Two panels that fade in 200 ms, panel 0 shown first.
        props.Put("AnimationDuration", 200);
        props.Put("VisibleStartPanel", 0);
        s._designercreateview(Host.panel(200, 200).getObject(), new LabelWrapper(), props);
        Host.label(s._getpanel(0), "Page 0", 0, 0, 100, 40);
        Host.label(s._getpanel(1), "Page 1", 0, 0, 100, 40);
        // 300 ms outlasts the 200 ms fade.
        d.pass(300);
        assertTrue(d.texts().contains("Page 0"));
        s._setcurrentpanel(1);
        d.pass(300);
        assertTrue(d.texts().contains("Page 1") && !d.texts().contains("Page 0") && s._getcurrentpanel() == 1);
        // One event for the first panel shown and one for the switch to panel 1.
        assertEquals(List.of("stack_panelchanged[0]", "stack_panelchanged[1]"), h.calls);
    }

    @Test
    public void webPanelShowsHtmlUnderItsTitleAndClosesWithBack() throws Exception {
        AppDriver d = AppDriver.startAsGuest();
        d.click("Word Memory");
        Host h = new Host("wvd_closed");
        // a label straight on the activity, beside its panels
        wordmemory.mostCurrent._activity.AddView(new TextView(d.current()), 0, 0, 10, 10);
        panelwebview w = new panelwebview();
        w._initialize(Host.ba(), h, wordmemory.mostCurrent._activity, "Help", "", "<b>How to play</b>", Color.BLUE,
                Color.WHITE, false, false);
        d.settle();
        // The HTML body is loaded with a base URL, so it appears in the last loadDataWithBaseURL.
        assertTrue(shadowOf(w._webview1.getObject()).getLastLoadDataWithBaseURL().data.contains("How to play"));
        w._setvisible(false);
        assertFalse(w._getvisible() || d.texts().contains("Help"));
        w._setvisible(true);
        d.click("<");
        assertFalse(w._getvisible() || d.texts().contains("Help"));
        // Hiding with setvisible(false) raised nothing; only the "<" tap raised the closed event,
        // once.
        assertEquals(List.of("wvd_closed[]"), h.calls);
    }

    @Test
    public void rectDrawableStepsFromTheOuterToTheInnerColour() throws Exception {
        AppDriver.startAsGuest();
        // 25 steps from red at the edge to blue in the middle
        Bitmap b = new rectdrawable()._initialize(Host.ba(), Color.BLUE, Color.RED, 0.5f).getObject().getBitmap();
        // The corner pixel is fully transparent.
        assertEquals(0, Color.alpha(b.getPixel(0, 0)));
        // Each of the 25 steps moves 255 / 25 = 10.2 from red to blue: step 1 gives 255 - 10.2 =
        // 244.8 and 10.2, cut to (244, 0, 10).
        assertEquals(Color.rgb(244, 0, 10), b.getPixel(1, 1));
        // Step 13: 255 - 132.6 = 122.4 and 132.6, cut to (122, 0, 132).
        assertEquals(Color.rgb(122, 0, 132), b.getPixel(13, 50));
        // The middle pixel has the inner colour itself.
        assertEquals(Color.BLUE, b.getPixel(50, 50));
    }

    @Test
    public void percentileBarFillsItsShareWithTextInTheGivenColour() throws Exception {
        AppDriver d = AppDriver.startAsGuest();
        PanelWrapper holder = Host.panel(200, 20);
        percentilebar bar = new percentilebar();
        // A percentile of 40 in a 200 px wide holder, drawn with black text, a blue fill and a
        // grey rest.
        bar._initialize(Host.ba(), 40, "Best: 40", holder, Color.BLACK, Color.BLUE, Color.GRAY, 0, 0, 200, 20);
        d.settle();
        assertEquals(Color.BLACK, ((TextView) d.viewWithText("Best: 40")).getCurrentTextColor());
        Bitmap b = Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888);
        holder.getObject().draw(new android.graphics.Canvas(b));
        // Blue near the left end and grey near the right show the fill runs from the left.
        assertTrue(b.getPixel(10, 10) == Color.BLUE && b.getPixel(190, 10) == Color.GRAY);
        // The fill is 40% of 200 px, that is 80 px.
        assertEquals(80, bar._percentilepanel.getWidth());
    }
}
