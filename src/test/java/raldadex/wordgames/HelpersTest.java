/*
 * Robolectric tests that start the app as a guest and then call its helper modules directly with
 * the running activity's BA, which Host.ba() reads, so each test starts the app first. The helpers
 * cover random draws without repeats, parsing and converting time strings, an insertion-ordered
 * map, saving maps to the GAMERS table, sizing label text, dark theme colouring by view tag and
 * grid image items. Results that hold several values are joined into one string or compared as
 * sets, so one assertion checks them all and a failure shows every value.
 */
package raldadex.wordgames;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/** unusedstimuli, stringhelper, map_b4x, dbutils2, labelsextra, panelhelper, gridresponse's image items. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Collects a draw into a HashSet, so order is ignored and a repeated item would shrink the
     * size. With no exclusions it calls _get_uu_list; otherwise the varargs become a B4A list
     * through Common.ArrayToList for the exclude variant.
     */
    private static Set<Object> drawn(String list, int n, int max, boolean from0, String... exclude) throws Exception {
        BA ba = Host.ba();
        return new HashSet<>((exclude.length == 0 ? unusedstimuli._get_uu_list(ba, list, n, max, from0)
                : unusedstimuli._get_uu_list_with_exclude(ba, list, n, max, from0, Common.ArrayToList(exclude))).getObject());
    }

    @Test
    public void unusedStimuliDrawEachItemOnceFromTheSavedPool() throws Exception {
        AppDriver.startAsGuest();
        // Two draws of 2 from a pool of 4 together give all four items "1" to "4", so the second
        // draw repeats nothing from the first.
        Set<Object> all = drawn("words", 2, 4, false);
        all.addAll(drawn("words", 2, 4, false));
        assertEquals(Set.of("1", "2", "3", "4"), all);
        // a pool of 3 runs dry within a draw of 2 every other time: the refill leaves out what was drawn
        for (int i = 0; i < 20; i++)
            assertEquals(2, drawn("wrap", 2, 3, true).size());
        // Each list name is new, so its pool starts full; excluding "1" and "2" leaves exactly "3"
        // and "4" for a draw of 2.
        for (String list : List.of("a", "b", "c", "d", "e"))
            assertEquals(Set.of("3", "4"), drawn(list, 2, 4, false, "1", "2"));
        // the excluded items stay in the pool, once each
        assertEquals(Set.of("1", "2"), drawn("e", 2, 4, false));
    }

    @Test
    public void stringHelperReadsAndConvertsTimes() throws Exception {
        AppDriver.startAsGuest();
        BA ba = Host.ba();
        // "7:05 PM" splits into hour "7", minute "05" and "PM"; a time with no suffix such as
        // "09:15" reads as "AM".
        assertEquals("7|05|PM|AM", stringhelper._gethour(ba, "7:05 PM") + "|" + stringhelper._getminute(ba, "7:05 PM")
                + "|" + stringhelper._getampm(ba, "7:05 PM") + "|" + stringhelper._getampm(ba, "09:15"));
        // The boolean pads the hour with a leading zero: 14:05 becomes "2:05 PM" or "02:05 PM".
        // "12:30 AM" becomes hour 0, giving "0:30".
        assertEquals("2:05 PM|02:05 PM|14:05|0:30", stringhelper._convertto12hrtime(ba, "14:05", false) + "|"
                + stringhelper._convertto12hrtime(ba, "14:05", true) + "|" + stringhelper._convertto24hrtime(ba, "2:05 PM", true)
                + "|" + stringhelper._convertto24hrtime(ba, "12:30 AM", false));
        // Ticks are milliseconds from midnight: 2:05 PM is 845 minutes, times 60000, so
        // 50,700,000, compared with zero tolerance.
        assertEquals((14 * 60 + 5) * 60000, stringhelper._timetoticks(ba, "2:05 PM"), 0);
        // a time the parser rejects is converted by hand, and the time format is put back
        DateTime.setTimeFormat("h:mm a");
        // In the manual conversion the hour is padded but the minute is not, so "9:5" gives "09:5
        // AM".
        assertEquals("09:5 AM", stringhelper._convertto12hrtime(ba, "9:5", true));
        assertEquals("h:mm a", DateTime.getTimeFormat());
    }

    @Test
    public void orderedMapKeepsInsertionOrder() throws Exception {
        AppDriver.startAsGuest();
        map_b4x m = new map_b4x();
        // The map must be initialized with a BA before any put.
        m._initialize(Host.ba());
        m._put("a", 1);
        m._put("b", 2);
        m._put("a", 3);
        // Putting "a" again moves it to the end. That gives size 2, keys [b, a] and value 3 at
        // index 1; _getdefault returns the stored 2 or the fallback "none".
        assertEquals("2 [b, a] 3 2 none", m._size() + " " + m._keys().getObject() + " " + m._getvalueat(1) + " "
                + m._getdefault("b", 0) + " " + m._getdefault("z", "none"));
        m._remove("b");
        assertFalse(m._containskey("b"));
    }

    @Test
    public void mapsAreSavedByIdOrNotAtAll() throws Exception {
        AppDriver.startAsGuest();
        SQL sql = starter._db._sql1;
        Map zed = new Map();
        zed.Initialize();
        zed.Put("name", "Zed");
        zed.Put("uniqueid", 99);
        zed.Put("age", "9-10");
        // Rows are matched on the "uniqueid" column, so the second call with id 99 updates the row
        // instead of adding one.
        dbutils2._insertorupdatemaps(Host.ba(), sql, "GAMERS", "uniqueid", Common.ArrayToList(new Object[] { zed.getObject() }));
        zed.Put("age", "11-12");
        dbutils2._insertorupdatemaps(Host.ba(), sql, "GAMERS", "uniqueid", Common.ArrayToList(new Object[] { zed.getObject() }));
        assertEquals("1 11-12", sql.ExecQuerySingleResult("SELECT COUNT(*) || ' ' || MAX(AGE) FROM GAMERS WHERE UNIQUEID=99"));
        // a failed row throws, and the rows before it are rolled back
        Map ann = new Map(), bad = new Map();
        ann.Initialize();
        ann.Put("name", "Ann");
        ann.Put("uniqueid", 7);
        bad.Initialize();
        bad.Put("uniqueid", 8);
        // GAMERS has no such column, so this row's insert fails.
        bad.Put("nosuchcolumn", 1);
        assertThrows(Exception.class, () -> dbutils2._insertorupdatemaps(Host.ba(), sql, "GAMERS", "uniqueid",
                Common.ArrayToList(new Object[] { ann.getObject(), bad.getObject() })));
        // Neither Ann (id 7), written before the failure, nor the bad row (id 8) is left in the
        // table.
        assertEquals("0", sql.ExecQuerySingleResult("SELECT COUNT(*) FROM GAMERS WHERE UNIQUEID IN (7, 8)"));
    }

    /**
     * Compares the text's measured height at the label's current size with the label's height.
     */
    private static boolean fits(LabelWrapper l) {
        return new StringUtils().MeasureMultilineTextHeight(l.getObject(), l.getText()) <= l.getHeight();
    }

    /**
     * Every test label is 200 wide at 0, 0. The tag is what the fit helpers read to skip a label.
     */
    private static LabelWrapper label(PanelWrapper p, String text, float size, int h, String tag) {
        LabelWrapper l = Host.label(p, text, 0, 0, 200, h);
        l.setTextSize(size);
        l.setTag(tag);
        return l;
    }

    @Test
    public void labelTextIsSizedToFitItsLabel() throws Exception {
        AppDriver.startAsGuest();
        PanelWrapper p = Host.panel(200, 200);
        LabelWrapper big = label(p, "", 14, 80, "");
        labelsextra._autosizetext(Host.ba(), big, "Words to fit");
        // Starting from an empty label at size 14, autosizing grows the text past 20 while it
        // still fits the 80-pixel height.
        assertTrue(fits(big) && big.getTextSize() > 20);
        // only labels that overflow shrink, and "XUI" ones are left alone
        LabelWrapper small = label(p, "Short", 12, 40, ""), over = label(p, "Far too big here", 60, 30, "");
        LabelWrapper xui = label(p, "Far too big here", 60, 30, "XUI");
        labelsextra._fitalltextonlyforoverflows(Host.ba(), p);
        assertEquals(12, small.getTextSize(), 0.5);
        assertTrue(fits(over) && over.getTextSize() < 60);
        assertEquals(60, xui.getTextSize(), 0.5);
        // lines are sized by the longest: (200 - 30) / 13 characters
        LabelWrapper lines = label(p, "", 14, 80, "");
        labelsextra._autosizetext2(Host.ba(), lines, "Hi\nA longer line");
        // "A longer line" has 13 characters, and 170 / 13 is about 13.08, within the 0.5 tolerance
        // of 13.
        assertEquals(13, lines.getTextSize(), 0.5);
        // all take the smallest size, an uninitialized entry aside
        LabelWrapper a = label(p, "A", 20, 30, ""), b = label(p, "B", 30, 30, "");
        // The null first entry is skipped; b drops from 30 to a's 20.
        labelsextra._normalizetext(Host.ba(), Common.ArrayToList(new Object[] { null, a.getObject(), b.getObject() }));
        assertEquals(20, b.getTextSize(), 0.5);
    }

    /**
     * The tag is set before the view joins the panel, so the theme finds it. Each view is 100 wide
     * at left 0.
     */
    private static <T extends View> T add(PanelWrapper p, T v, String tag, int top, int h) {
        v.setTag(tag);
        p.AddView(v, 0, top, 100, h);
        return v;
    }

    @Test
    public void darkThemeColoursViewsByTheirTags() throws Exception {
        AppDriver d = AppDriver.startAsGuest();
        PanelWrapper p = Host.panel(300, 300), form = new PanelWrapper();
        TextView text = add(p, new TextView(d.current()), "", 0, 30);
        TextView title = add(p, new TextView(d.current()), "Title", 30, 30);
        EditText edit = add(p, new EditText(d.current()), "EditText", 60, 40);
        View divider = add(p, new View(d.current()), "Divider", 100, 4);
        Button button = add(p, new Button(d.current()), "DefaultButton", 110, 40);
        // The form is initialized as a B4A panel before it is added with the "Form" tag.
        form.Initialize(Host.ba(), "");
        add(p, form.getObject(), "Form", 160, 100);
        // A view inside the form checks that views nested in a tagged panel are coloured too.
        TextView inForm = add(form, new TextView(d.current()), "", 0, 30);
        panelhelper._applydefaultdarktheme(Host.ba(), p, true);
        // Lets the main looper run any pending UI work before the colours are read.
        d.settle();
        Bitmap b = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        // The button is drawn into a 100 x 40 bitmap. The pixel at (50, 0) on its top edge reads
        // the border colour.
        button.draw(new android.graphics.Canvas(b));
        // panel, text, title, edit text, divider, button border, form, text in the form
        int[] want = { Color.rgb(40, 40, 40), Color.rgb(150, 150, 150), Color.WHITE, Color.LTGRAY, Color.rgb(48, 48, 48),
                Color.rgb(98, 98, 98), Color.rgb(69, 69, 69), Color.rgb(220, 220, 220) };
        int[] got = { p.getColor(), text.getCurrentTextColor(), title.getCurrentTextColor(), edit.getCurrentTextColor(),
                ((ColorDrawable) divider.getBackground()).getColor(), b.getPixel(50, 0), form.getColor(),
                inForm.getCurrentTextColor() };
        // Compared as strings, so a failure lists all eight colours side by side.
        assertEquals(Arrays.toString(want), Arrays.toString(got));
    }

    @Test
    public void gridImageItemsShowTheirImageAndAnswerByTag() throws Exception {
        AppDriver d = AppDriver.startAsGuest();
        // The host registers only Grid_Response_Click, so that is the one callback it records.
        Host h = new Host("Grid_Response_Click");
        gridresponse g = new gridresponse();
        g._initialize(Host.ba(), Host.root(), h, Host.panel(300, 100), 3, 1, 2, false);
        g._addimgitem("cat", Color.WHITE, "wordmemory.png");
        g._addimgitem2("more.png", Color.WHITE, true, "more");
        g._addboth("go", Color.WHITE, Color.BLACK, "restart.png", "GO", false, false);
        d.settle();
        for (String tag : List.of("cat", "more", "go"))
            assertTrue(tag, g._getitembytag(tag)._itemlabel.getObject().getBackground() instanceof BitmapDrawable);
        assertEquals("wordmemory.png", g._getitembytag("cat")._getimagefilename());
        // The flag is set before the click is made.
        g._responseenabled = true;
        d.click("GO");
        // The click finds the item by its text "GO". The single recorded call's argument list ends
        // with the item's tag "go".
        assertTrue(h.calls.size() == 1 && h.calls.get(0).endsWith(", go]"));
    }
}
