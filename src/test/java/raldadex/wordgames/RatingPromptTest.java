package raldadex.wordgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** reviewbugger2 on the menu's return from a game: the rating prompt and the upgrade offer. */
@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {
    static final String ENJOYED = "Have you enjoyed your experience with Word Games so far?";
    static final String RATE_Q = "We hope you can take a moment to support the development of Word Games by providing a rating in the store. Would you like to rate Word Games now?";
    static final String OFFER = "Do you like Word Games, but want an ad-free experience and full access to all games?  Upgrade to Word Games Pro Pack.";

    /** Opens Word Memory from the menu and goes back, after a game whose standard score was the given one. */
    static void playAndReturn(AppDriver d, float standardScore) {
        d.click("Word Memory");
        starter._db._lastssscore = standardScore;
        d.back();
        assertEquals(main2.class, d.current().getClass());
    }

    static Object setting(String key) throws Exception {
        return starter._globalkvs._getdefault(key, "");
    }

    /** A score at the threshold asks (screener, then rating); "Later" leaves the day noted and the upgrade offer follows; both at most once a day. */
    @Test
    public void goodScoreAsksOnceADayThenUpgradeOffer() throws Exception {
        AppDriver d = AppDriver.startAsGuest();
        playAndReturn(d, 100);
        assertTrue(d.texts().toString(), d.texts().contains(ENJOYED));
        d.click("Yes");
        assertTrue(d.texts().contains(RATE_Q));
        d.click("Later");
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), setting("rateshown"));
        assertTrue(d.texts().toString(), d.texts().contains(OFFER));
        d.click("Not Now");
        playAndReturn(d, 130);
        assertFalse(d.texts().toString(), d.texts().contains(ENJOYED) || d.texts().contains(OFFER));
    }

    /** "Rate" stores rated=yes (the store page opens) and no upgrade offer follows. */
    @Test
    public void rateMarksRatedWithoutOffer() throws Exception {
        AppDriver d = AppDriver.startAsGuest();
        playAndReturn(d, 120);
        d.click("Yes");
        d.click("Rate");
        assertEquals("yes", setting("rated"));
        assertFalse(d.texts().toString(), d.texts().contains(OFFER) || d.texts().contains(RATE_Q));
    }

    /** "No" to the screener: declined, a "Thank you" message (title) with its text, then the upgrade offer. */
    @Test
    public void notEnjoyedDeclinesAndThanks() throws Exception {
        AppDriver d = AppDriver.startAsGuest();
        playAndReturn(d, 110);
        d.click("No");
        assertEquals("declined", setting("rated"));
        boolean thanked = false;
        for (Dialog dl : ShadowDialog.getShownDialogs())
            if (dl instanceof AlertDialog && "Thank you".equals(String.valueOf(shadowOf((AlertDialog) dl).getTitle())))
                thanked = "Thank you for your feedback.".equals(String.valueOf(shadowOf((AlertDialog) dl).getMessage()));
        assertTrue(thanked);
        assertTrue(d.texts().toString(), d.texts().contains(OFFER));
    }

    /** Below the threshold no rating is asked; the upgrade offer's "Learn More" opens the store screen. */
    @Test
    public void lowScoreOffersUpgradeThatOpensStore() throws Exception {
        AppDriver d = AppDriver.startAsGuest();
        playAndReturn(d, 99);
        assertFalse(d.texts().contains(ENJOYED));
        d.click("Learn More");
        assertEquals(storeactivity.class, d.current().getClass());
        assertTrue(d.texts().toString(), d.texts().contains("Word Games Pro Pack"));
    }
}
