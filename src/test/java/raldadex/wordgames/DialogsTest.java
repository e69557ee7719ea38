/*
 * Checks that the easy-dialogs module returns each user choice, over the games menu reached by
 * starting as a guest. Each test opens a dialog through a fresh dialogs object, fills or reads its
 * shown fields, taps a button through the driver, and then reads the result that the dialog left
 * in the first slot of the array from Host.result.
 */
package raldadex.wordgames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;

/** b4xeasydialogs over the menu: each dialog returns what the user chose through "complete". */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * A new dialogs object for each call, bound to Host's ba and root; it is only called after
     * startAsGuest, once a screen is up.
     */
    private static b4xeasydialogs dialogs() throws Exception {
        b4xeasydialogs e = new b4xeasydialogs();
        e._initialize(Host.ba(), Host.root());
        return e;
    }

    /** (The list dialog is the one the first start asks the age with.) */
    @Test
    public void textAndNumberDialogsReturnTheTypedText() throws Exception {
        AppDriver d = AppDriver.startAsGuest();
        b4xeasydialogs e = dialogs();
        Object[] r = Host.result(e._showtextinputdialog("Your name", "OK", "Cancel", "", ""));
        // The first shown EditText is the dialog's only input field.
        Host.shown(d, EditText.class).get(0).setText("Ann");
        d.click("OK");
        b4xeasydialogs._inputdialogresult text = (b4xeasydialogs._inputdialogresult) r[0];
        assertTrue(text.TextResponse.equals("Ann") && text.ButtonResponse == XUI.DialogResponse_Positive);
        assertEquals("OK", text.ButtonValue);

        // a number dialog without decimals does not take "1.5"
        r = Host.result(e._shownumberinputdialog("Age", "OK", "", "Cancel", false, false, ""));
        EditText age = Host.shown(d, EditText.class).get(0);
        age.setText("1.5");
        d.click("OK");
        // OK on "1.5" leaves r[0] null, so the dialog stays open and the same field can take "12".
        assertNull(r[0]);
        age.setText("12");
        d.click("OK");
        assertEquals("12", ((b4xeasydialogs._inputdialogresult) r[0]).TextResponse);
    }

    @Test
    public void timeDialogShowsTheTimeAndReturnsItCorrected() throws Exception {
        AppDriver d = AppDriver.startAsGuest();
        b4xeasydialogs e = dialogs();
        Object[] r = Host.result(e._showtimedialog("Reminder", "7:05 PM", "OK", "", "Cancel"));
        List<EditText> f = Host.shown(d, EditText.class);
        // "7:05 PM" is split into the hour field "7" and the minute field "05", with the period
        // shown as text.
        assertEquals("7", f.get(0).getText().toString());
        assertEquals("05", f.get(1).getText().toString());
        assertTrue(d.texts().containsAll(List.of("Reminder", "PM")));
        d.click("OK");
        assertEquals("07:05 PM", ((b4xeasydialogs._timedialogresult) r[0]).Time);
        // hours above 12 become 12, minutes above 59 become 00; Cancel gives no time
        r = Host.result(e._showtimedialog("Reminder", "14:30", "OK", "", "Cancel"));
        f = Host.shown(d, EditText.class);
        // The hour "14" is shown unchanged; only OK corrects it.
        assertEquals("14", f.get(0).getText().toString());
        f.get(1).setText("75");
        d.click("OK");
        // Worked case: hour 14 becomes 12, minutes 75 become 00, and the input with no period
        // comes back as "12:00 PM".
        assertEquals("12:00 PM", ((b4xeasydialogs._timedialogresult) r[0]).Time);
        r = Host.result(e._showtimedialog("Reminder", "9:15 AM", "OK", "", "Cancel"));
        d.settle();
        d.click("Cancel");
        b4xeasydialogs._timedialogresult t = (b4xeasydialogs._timedialogresult) r[0];
        assertTrue(t.Time.isEmpty() && t.ButtonValue.equals("Cancel"));
    }

    @Test
    public void webViewDialogShowsTheHtmlUnderItsTitle() throws Exception {
        AppDriver d = AppDriver.startAsGuest();
        Object[] r = Host.result(dialogs()._showwebviewdialog("<p>Score 42</p>", "Scores", true, "Close", "", "", 300,
                12, 0xFFFFFFFF, 0xFF000000));
        assertTrue(Host.shown(d, WebView.class).size() == 1 && d.texts().contains("Scores"));
        // The HTML reaches the WebView through loadDataWithBaseURL, which the shadow records.
        assertTrue(shadowOf(Host.shown(d, WebView.class).get(0)).getLastLoadDataWithBaseURL().data.contains("Score 42"));
        d.click("Close");
        b4xeasydialogs._dialogresult res = (b4xeasydialogs._dialogresult) r[0];
        assertTrue(res.ButtonResponse == XUI.DialogResponse_Positive && res.ButtonValue.equals("Close"));
        // The title no longer being shown proves that Close dismissed the dialog.
        assertFalse(d.texts().contains("Scores"));
    }
}
