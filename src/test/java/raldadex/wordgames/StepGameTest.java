/*
 * Drives the test game stepgameplay through the trial-game engine under Robolectric and checks
 * what a player would see and what gets saved. open sets the game's static configuration and
 * starts as a guest, and launch then starts stepgameplay on top of main2 and lets 100 ms pass. The
 * helpers read the screen: asked finds the "Pick X" prompt, answer taps the right or a wrong
 * letter, page and image walk the view tree, and scoreRows reads the SCORES table. The tests cover
 * clock timing, answer marks, results pages, saved rows, pause and resume, a rebuilt activity and
 * the in-game menu.
 */
package raldadex.wordgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** stepgame, the engine of trial games, as the test game stepgameplay uses it. */
@RunWith(RobolectricTestRunner.class)
public class StepGameTest {
    /** From the start as a guest to the test game's first screen, opened as main2 opens a game. */
    static AppDriver open(int buttons, boolean sequence) {
        // processBA, buttons and sequence are static, so a value set by an earlier test in the
        // same run would otherwise carry into this one.
        stepgameplay.processBA = null;
        // The tests show what these choose: 4 buttons gives a timed game with letters A to D and a
        // 5 s clock, 2 an untimed game of 3 trials with A and B, and sequence true a sequence
        // game.
        stepgameplay.buttons = buttons;
        stepgameplay.sequence = sequence;
        AppDriver d = AppDriver.startAsGuest();
        return launch(d);
    }

    static AppDriver launch(AppDriver d) {
        // launch fills the current game icon on the shared starter object before each start, as it
        // would be filled when a game is opened from main2.
        starter._db._currentgameicon = "wordmemory.png";
        // Started through main2's processBA, the game opens above the menu, so leaving it (No on
        // the results, or Back) returns to main2.
        Common.StartActivity(main2.processBA, "stepgameplay");
        d.settle();
        // Lets the activity's creation and its first timed steps run before the test reads the
        // screen.
        d.pass(100);
        return d;
    }

    /** The letter that the shown trial asks for. */
    static String asked(AppDriver d) {
        // Scans the shown texts in order and cuts the five characters of "Pick " from the first
        // prompt, so "Pick C" gives "C".
        for (String t : d.texts())
            if (t.startsWith("Pick "))
                return t.substring(5);
        // With no prompt on screen, for example on the results page, the test fails and lists the
        // texts that were shown.
        throw new AssertionError("no trial in " + d.texts());
    }

    /** Answers the shown trial right or wrong, then lets the feedback and the pause pass. */
    static void answer(AppDriver d, boolean right) {
        String a = asked(d);
        // A wrong answer is B when A is asked and A otherwise; every game here has at least the
        // buttons A and B.
        d.click(right ? a : a.equals("A") ? "B" : "A");
        // 500 ms covers the whole step: the mark leaves after 300 ms and the next prompt shows 200
        // ms later, as answersAreMarkedOnceWithImageAndSound checks.
        d.pass(500);
    }

    /** The page the first WebView under v shows (its HTML, or its URL). */
    static String page(View v) {
        if (v instanceof WebView) {
            var html = shadowOf((WebView) v).getLastLoadDataWithBaseURL();
            // Data loaded with a base URL wins; a WebView given a URL instead, like the
            // instructions asset, yields that URL.
            return html != null ? html.data : shadowOf((WebView) v).getLastLoadedUrl();
        }
        // The loop's condition tests the type on every pass, so a plain view skips it, and the
        // depth-first search stops at the first WebView that yields a page.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String p = page(((ViewGroup) v).getChildAt(i));
            if (p != null)
                return p;
        }
        return null;
    }

    /** The first image shown under v: an ImageView's picture or a bitmap background. */
    static Bitmap image(View v) {
        // An invisible view ends the search of its whole branch, so a hidden mark counts as no
        // image.
        if (v.getVisibility() != View.VISIBLE)
            return null;
        // Only bitmap drawables count; a colour background is passed over and the search goes on
        // into the children.
        Drawable dr = v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground();
        if (dr instanceof BitmapDrawable)
            return ((BitmapDrawable) dr).getBitmap();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Bitmap b = image(((ViewGroup) v).getChildAt(i));
            if (b != null)
                return b;
        }
        return null;
    }

    /**
     * Opens the app's gamedb.db read-only and lists rows in insertion order as "GAME SCORE1
     * SCORE2", for example "STEPTEST 2 75".
     */
    static List<String> scoreRows(AppDriver d) {
        ArrayList<String> rows = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(d.app().getFilesDir(), "gamedb.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
                Cursor c = db.rawQuery("SELECT GAME, SCORE1, SCORE2 FROM SCORES ORDER BY rowid", null)) {
            while (c.moveToNext())
                rows.add(c.getString(0) + " " + c.getString(1) + " " + c.getString(2));
        }
        return rows;
    }

    @Test
    public void timedFourButtonAndTwoButtonGamesPlayToTheirResults() throws Exception {
        AppDriver d = open(4, false);
        assertTrue(d.texts().toString(), d.texts().containsAll(List.of("Step Test", "How To", "Tap the letter asked for.", "Continue")));
        d.screenshot("stepgame-howto");
        d.click("Continue");
        d.click("Start");
        // The timed bar: back arrow, 5 s on the clock, a score of 0, then the prompt and the four
        // letters.
        assertEquals(List.of("<", "5", "0", "Pick A", "A", "B", "C", "D"), d.texts());
        d.screenshot("stepgame-trial");
        answer(d, true);
        answer(d, true);
        answer(d, false);
        answer(d, true); // 4 answers: a timed game does not end after TrialCount (3)
        // After three right and one wrong the score is 3 - 1 = 2, and the 4 x 500 ms spent took
        // the clock from 5 to 3.
        assertEquals(List.of("<", "3", "2", "Pick A"), d.texts().subList(0, 4));
        // 3000 ms lets the remaining 3 s run out, so the results appear.
        d.pass(3000);
        assertTrue(d.texts().toString(), d.texts().contains("Results"));
        d.screenshot("stepgame-results");
        String page = page(d.top());
        // Raw score 2 is right minus wrong; accuracy 75 is 3 right of 4 answers.
        assertTrue(page, page.contains("<b>Raw Score:</b> 2<BR><b>Percent Accuracy:</b> 75<BR>"));
        assertEquals(List.of("STEPTEST 2 75"), scoreRows(d));
        d.click("No");
        assertEquals(main2.class, d.current().getClass());

        stepgameplay.buttons = 2; // untimed, by value, 3 trials; the top bar counts errors
        // launch without open keeps the 2 buttons just set and sequence still false.
        launch(d);
        d.click("Continue");
        d.click("Start");
        // The untimed bar has no back arrow and no clock, only two counters.
        assertEquals(List.of("0", "0", "Pick A", "A", "B"), d.texts());
        answer(d, true);
        answer(d, false);
        assertEquals(List.of("1", "0", "Pick A", "A", "B"), d.texts());
        answer(d, true);
        page = page(d.top());
        // Two right and one wrong: raw score 2 - 1 = 1, and accuracy 2 of 3 = 66.67, cut to 66.
        assertTrue(page, page.contains("<b>Raw Score:</b> 1<BR><b>Percent Accuracy:</b> 66<BR>"));
        // Each finished game appends a row, here under the name of the two-button game.
        assertEquals(List.of("STEPTEST 2 75", "TWOSTEP 1 66"), scoreRows(d));
        d.click("Yes"); // play again: a new game from its Start
        d.pass(100);
        assertEquals(stepgameplay.class, d.current().getClass());
        d.click("Start");
        assertEquals(List.of("0", "0", "Pick A", "A", "B"), d.texts());
    }

    @Test
    public void answersAreMarkedOnceWithImageAndSound() throws Exception {
        // Every media source reports a 100 ms length and no preparation delay, so the answer
        // sounds can start and be checked with IsPlaying.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        AppDriver d = open(4, false);
        d.click("Continue");
        d.click("Start");
        View screen = d.current().getWindow().getDecorView();
        sounds sound = stepgameplay._sg._gamesounds;
        // The reference pictures: checkmark marks a right answer and button_clear a wrong one,
        // compared pixel by pixel with sameAs.
        Bitmap check = ((BitmapDrawable) d.app().getDrawable(R.drawable.checkmark)).getBitmap();
        Bitmap cross = ((BitmapDrawable) d.app().getDrawable(R.drawable.button_clear)).getBitmap();
        d.click("B");
        assertFalse(d.viewWithText("A").isEnabled()); // no second answer until the next trial
        assertTrue(sound._incorrectmp.IsPlaying());
        assertTrue(image(screen).sameAs(cross));
        assertEquals(List.of("<", "5", "-1"), d.texts().subList(0, 3)); // IncorrectDecrement -1
        d.pass(300);
        // 300 ms after the answer the mark is gone, though the next trial has not yet shown.
        assertEquals(null, image(screen));
        d.pass(200);
        assertEquals("Pick B", d.texts().get(3));
        assertTrue(d.viewWithText("A").isEnabled());
        d.click("B");
        assertTrue(sound._correctmp.IsPlaying());
        assertTrue(image(screen).sameAs(check));
        // The right answer brings the score from -1 back to 0.
        assertEquals(List.of("<", "5", "0"), d.texts().subList(0, 3));
        d.pass(500);
        TextView asked = (TextView) d.viewWithText("Pick C"); // the game's SetTextShadow(x 0, y 2, radius 4)
        assertEquals(List.of(0f, 2f, 4f), List.of(asked.getShadowDx(), asked.getShadowDy(), asked.getShadowRadius()));

        // a game's own feedback on a panel is taken off after FeedbackMs
        stepgameplay._sg._feedbackonpanel((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                stepgameplay._sg._panels.StimuliPanel.getObject()), false, true);
        // Called directly, the engine's panel feedback shows its mark at once, without an answer.
        assertTrue(image(screen) != null);
        // The same 300 ms after which the answer marks above vanish.
        d.pass(300);
        assertEquals(null, image(screen));
    }

    @Test
    public void theClockCountsDownAndItsEndStopsWhateverIsPending() throws Exception {
        AppDriver d = open(4, false);
        d.click("Continue");
        d.click("Start");
        // One second takes the clock from 5 to 4.
        d.pass(1000);
        assertEquals("4", d.texts().get(1));
        int answers = 0;
        // Every answer is right, so the count of answers equals the final score and accuracy must
        // be 100.
        for (; !d.texts().contains("Results"); answers++)
            answer(d, true); // the end comes during an answer's feedback or the pause after it
        List<String> end = d.texts();
        assertEquals(List.of("<", "5", "" + answers), end.subList(0, 3));
        d.pass(2000);
        // The 2 s after the end must change nothing: no mark, pause or next trial left pending
        // runs once the clock has ended.
        assertEquals(end, d.texts());
        assertTrue(page(d.top()).contains("<b>Raw Score:</b> " + answers + "<BR><b>Percent Accuracy:</b> 100<BR>"));
        assertEquals(List.of("STEPTEST " + answers + " 100"), scoreRows(d));
    }

    @Test
    public void sequenceGameShowsScoreAndLengthAndGoesOnWhenRebuilt() throws Exception {
        AppDriver d = open(2, true);
        d.click("Continue");
        // Before Start the sequence game's bar shows 3 and 0.
        assertEquals(List.of("3", "0", "Start"), d.texts().subList(0, 3));
        d.click("Start");
        answer(d, true);
        answer(d, true);
        assertEquals(List.of("5", "2", "Pick A"), d.texts().subList(0, 3));
        d.current().finish(); // Android closes the activity in play and it is opened again at once
        d.settle();
        // The rebuilt activity, opened without open, shows the same bar and prompt as before it
        // was closed.
        launch(d);
        assertEquals(List.of("5", "2", "Pick A"), d.texts().subList(0, 3));
        answer(d, false);
        // One wrong answer ends the sequence game: two right and one wrong give raw score 1 and
        // accuracy 66.
        assertTrue(page(d.top()).contains("<b>Raw Score:</b> 1<BR><b>Percent Accuracy:</b> 66<BR>"));
    }

    @Test
    public void aGameInPlayWaitsForResumeAndKeepsItsStateWhenClosed() throws Exception {
        AppDriver d = open(4, false);
        d.click("Continue");
        d.click("Start");
        answer(d, true);
        d.pauseFor(3000); // the screen is locked: the game waits for a tap on Resume
        assertTrue(d.texts().containsAll(List.of("5", "1", "Pick B", "Resume")));
        // the answers wait for Resume too
        View b = d.viewWithText("B");
        // The tap is sent as raw touch events at B's centre, and the unchanged texts after it show
        // that the paused game ignored it.
        int[] at = Host.at(b);
        Host.touch(d, MotionEvent.ACTION_DOWN, at[0] + b.getWidth() / 2, at[1] + b.getHeight() / 2);
        Host.touch(d, MotionEvent.ACTION_UP, at[0] + b.getWidth() / 2, at[1] + b.getHeight() / 2);
        d.pass(500);
        assertTrue(d.texts().containsAll(List.of("5", "1", "Pick B", "Resume")));
        d.click("Resume");
        d.pass(1000);
        answer(d, true);
        assertEquals(List.of("<", "4", "2", "Pick C"), d.texts().subList(0, 4));
        d.current().finish(); // Android closes the activity in play; the player comes back over 10 s later
        d.settle();
        Thread.sleep(10100); // the saved state is dated by the wall clock (DateTime.Now)
        launch(d);
        // The game comes back with the clock, score and prompt it had when it was closed.
        assertEquals(List.of("<", "4", "2", "Pick C"), d.texts().subList(0, 4));
        answer(d, true);
        d.pass(700);
        // Another answer plus 700 ms, 1.2 s in all, take the clock from 4 to 3 and the score from
        // 2 to 3.
        assertEquals(List.of("<", "3", "3", "Pick D"), d.texts().subList(0, 4));
    }

    @Test
    public void menuShowsInstructionsAndScoreHistoryAndTheGameGoesOn() throws Exception {
        AppDriver d = open(4, false);
        d.click("Continue");
        d.click("Start");
        d.key(KeyEvent.KEYCODE_MENU);
        assertTrue(d.texts().containsAll(List.of("Top Scores", "Instructions", "Upgrade to Pro", "More Raldadex Apps",
                "Start Over", "Quit to Main Menu")));
        d.click("Instructions");
        assertTrue(d.texts().contains("Instructions"));
        // The instructions come from an asset URL, so page returns that URL rather than HTML.
        assertEquals("file:///android_asset/instructions/steptest.html", page(d.top()));
        d.screenshot("stepgame-instructions");
        d.pass(2000); // the game waits
        d.click("<");
        // Back from the instructions the clock still reads 5, so the 2 s spent there did not
        // count.
        assertEquals(List.of("<", "5", "0", "Pick A"), d.texts().subList(0, 4));
        d.pass(1000);
        assertEquals("4", d.texts().get(1));

        d.key(KeyEvent.KEYCODE_MENU);
        d.click("Top Scores");
        assertTrue(d.texts().contains("Score History"));
        // No game has been finished yet, so the history lists STEPTEST as not yet played.
        assertTrue(page(d.top()), page(d.top()).contains("<h3>STEPTEST</h3><p>Not yet played</p>"));
        d.click("<");
        d.pass(1000);
        assertEquals("3", d.texts().get(1));

        d.key(KeyEvent.KEYCODE_MENU);
        d.click("Start Over");
        // Start Over returns to the Start button with a full clock and a score of 0.
        assertTrue(d.texts().toString(), d.texts().containsAll(List.of("5", "0", "Start")));

        AudioManager audio = (AudioManager) d.app().getSystemService(android.content.Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        d.key(KeyEvent.KEYCODE_VOLUME_UP);
        // The volume key goes to the music stream and raises it.
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume);
        d.key(KeyEvent.KEYCODE_MENU);
        d.key(KeyEvent.KEYCODE_BACK); // closes the menu
        assertFalse(d.texts().contains("Top Scores"));
        d.key(KeyEvent.KEYCODE_BACK); // leaves the game
        assertEquals(main2.class, d.current().getClass());
    }
}
