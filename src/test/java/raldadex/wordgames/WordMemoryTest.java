/*
 * Runs Word Memory end to end under Robolectric through AppDriver: each test opens the game as a
 * new guest, presses Start, and reads the generated word list from wordmemory._memlist so it knows
 * which shown words were on it. Answers are chosen from that list. The tests then check the
 * on-screen counters and texts, the feedback mark and sounds, the HTML loaded into the results
 * WebView, and the rows written to the SCORES table of gamedb.db. The static helpers do the
 * reading: shownWord takes the word after the question, results and mark search the view tree
 * depth first, and scoreRows queries the database.
 */
package raldadex.wordgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Word Memory from the menu tile to its results: study, recognition, marking, scoring, the end. */
@RunWith(RobolectricTestRunner.class)
public class WordMemoryTest {
    /**
     * The question label is the anchor shownWord uses to find the current word among the screen
     * texts.
     */
    static final String QUESTION = "Was this word on the list?";

    /** From the start as a new player to the Start button of Word Memory. */
    static AppDriver openGame() {
        AppDriver d = AppDriver.startAsGuest();
        d.click("Word Memory");
        d.click("Continue");
        return d;
    }

    static String shownWord(AppDriver d) {
        List<String> t = d.texts();
        // This relies on the word being the text listed directly after the question in d.texts().
        return t.get(t.indexOf(QUESTION) + 1);
    }

    /** Answers the 60 words shown; every wrongEvery-th answer is wrong. */
    static void answerAll(AppDriver d, List<Object> listed, int wrongEvery) {
        for (int i = 1; i <= 60; i++) {
            boolean seen = listed.contains(shownWord(d));
            // An answer is wrong exactly when i is a multiple of wrongEvery, because the test is
            // then inverted. With wrongEvery 6, i = 6, 12, …, 60 gives 10 wrong and 50 right. With
            // 100, no i in 1..60 qualifies, so all are right. With 1, every i qualifies, so all
            // are wrong.
            d.click(seen == (i % wrongEvery != 0) ? "Yes" : "No");
            d.pass(400);
        }
        // The extra wait after the last answer gives the results dialog time to appear before the
        // callers read it.
        d.pass(500);
    }

    /** The page of the results dialog. */
    static String results(View v) {
        // The page is the data of the last loadDataWithBaseURL recorded by Robolectric's WebView
        // shadow. The search is depth first and returns the first WebView found, or null when the
        // tree has none.
        if (v instanceof WebView)
            return shadowOf((WebView) v).getLastLoadDataWithBaseURL().data;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String h = results(((ViewGroup) v).getChildAt(i));
            if (h != null)
                return h;
        }
        return null;
    }

    static List<String> scoreRows(AppDriver d) {
        ArrayList<String> rows = new ArrayList<>();
        // The database is opened read only from the app's files folder. try-with-resources closes
        // the cursor and then the database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(d.app().getFilesDir(), "gamedb.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
                Cursor c = db.rawQuery("SELECT GAME, LEVEL, SCORE1, SCORE2 FROM SCORES ORDER BY GAMEDATE, rowid", null)) {
            // Ordering by GAMEDATE and then rowid keeps rows with equal dates in insertion order.
            // Each row becomes "GAME LEVEL SCORE1 SCORE2" joined by spaces.
            while (c.moveToNext())
                rows.add(c.getString(0) + " " + c.getString(1) + " " + c.getString(2) + " " + c.getString(3));
        }
        return rows;
    }

    @Test
    public void wholeGameEndsInResultsAndSavedScore() throws Exception {
        AppDriver d = openGame();
        d.click("Start");
        // The list is read right after Start. The study phase shows it as three screens of 10
        // words, taken from indexes 0 to 29.
        List<Object> listed = wordmemory._memlist.getObject();
        // The countdown starts at 15 and shows 14 after one second.
        assertTrue(d.texts().containsAll(List.of("Memorize this list", "15")));
        d.screenshot("wordmemory-study");
        d.pass(1000);
        assertTrue(d.texts().contains("14"));
        for (int round = 0; round < 3; round++) {
            assertTrue(d.texts().containsAll(listed.subList(round * 10, round * 10 + 10)));
            // Round 0 already had 1000 ms, so each study screen gets 15000 ms, 45000 in all. That
            // is the same total the other tests wait before answering.
            d.pass(round == 0 ? 14000 : 15000);
        }
        assertTrue(d.texts().contains(QUESTION));
        d.screenshot("wordmemory-recognition");
        // a turn of the device shows the same texts
        List<String> screen = new ArrayList<>(d.texts());
        d.recreate();
        List<String> after = new ArrayList<>(d.texts());
        // Both lists are sorted so the check compares which texts appear, and how often, but not
        // their order after recreate().
        Collections.sort(screen);
        Collections.sort(after);
        assertEquals(screen, after);

        answerAll(d, listed, 6); // 10 wrong, 50 right
        // The first two screen texts are the counters, wrong then right, so 10 wrong and 50 right
        // read as "10", "50".
        assertEquals(List.of("10", "50"), d.texts().subList(0, 2));
        assertTrue(d.texts().contains("Results"));
        d.screenshot("wordmemory-results");
        // norms.db: age 9-10 has mean 42, SD 6, so 50 gives 120; percentiles.csv: 120 is 90.9
        String page = results(d.top());
        // Percentile shows 90 for the 90.9 in the table. Percent accuracy is 50 of 60, 83.3, shown
        // as 83.
        assertTrue(page, page.contains("<b></b><br><b>Standard Score:</b> 120<br><b>Percentile:</b> 90<br>"
                + "<b>Classification:</b><br>Superior<BR><b>Raw Score:</b> 50<BR><b>Percent Accuracy:</b> 83<BR>"));
        assertTrue(page.contains("Play again?"));
        // Exactly one row is saved: level 1, SCORE1 the raw score 50, SCORE2 the accuracy 83.
        assertEquals(List.of("WORDMEMORY 1 50 83"), scoreRows(d));

        d.click("No");
        // Answering No to "Play again?" leaves the game for main2.
        assertEquals(main2.class, d.current().getClass());
    }

    @Test
    public void eachAnswerIsMarkedAgainstTheListsWithSoundAndFeedback() throws Exception {
        // Every media source gets a 100 ms duration and no preparation delay, so the game's sound
        // players can prepare and report IsPlaying under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        AppDriver d = openGame();
        d.click("Start");
        List<Object> listed = wordmemory._memlist.getObject();
        // 45000 ms covers the three 15-second study screens, so recognition has begun.
        d.pass(45000);
        sounds sound = wordmemory.mostCurrent._gamesounds;
        // The expected marks are decoded from the same asset files, so sameAs compares pixels
        // against them.
        Bitmap check = BitmapFactory.decodeStream(d.app().getAssets().open("checkmark.png"));
        Bitmap cross = BitmapFactory.decodeStream(d.app().getAssets().open("button_clear.png"));
        int seenCount = 0, unseenCount = 0, right = 0, wrong = 0;
        // a listed word answered Yes then No, an unlisted one No then Yes
        while (seenCount < 2 || unseenCount < 2) {
            String word = shownWord(d);
            boolean seen = listed.contains(word);
            // Listed words alternate Yes then No and unlisted words No then Yes, so the first of
            // each kind is right and the second wrong. The loop ends once two of each kind have
            // been seen, giving at least two right and two wrong answers.
            String answer = seen ? (seenCount++ % 2 == 0 ? "Yes" : "No") : (unseenCount++ % 2 == 0 ? "No" : "Yes");
            boolean isRight = seen == answer.equals("Yes");
            d.click(answer);
            // Right after the click, the first BitmapDrawable ImageView in the window must be the
            // check for a right answer or the cross for a wrong one.
            assertTrue(word + " " + answer, mark(d.current().getWindow().getDecorView()).sameAs(isRight ? check : cross));
            // Only the player that matches the outcome may be playing.
            assertEquals(isRight, sound._correctmp.IsPlaying());
            assertEquals(!isRight, sound._incorrectmp.IsPlaying());
            if (isRight)
                right++;
            else
                wrong++;
            d.pass(400);
            // After 400 ms the mark is gone, the counters show the running totals, and a different
            // word is on screen.
            assertNull(mark(d.current().getWindow().getDecorView()));
            assertEquals(List.of("" + wrong, "" + right), d.texts().subList(0, 2));
            assertNotEquals(word, shownWord(d));
        }
    }

    static Bitmap mark(View v) {
        // The search is depth first and returns the bitmap of the first ImageView holding a
        // BitmapDrawable, or null when none is shown.
        if (v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable)
            return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Bitmap b = mark(((ViewGroup) v).getChildAt(i));
            if (b != null)
                return b;
        }
        return null;
    }

    @Test
    public void perfectScoreThenPlayAgainWithAFreshGame() throws Exception {
        AppDriver d = openGame();
        d.click("Start");
        d.pass(45000);
        // With wrongEvery 100 all 60 answers are right.
        answerAll(d, wordmemory._memlist.getObject(), 100); // 60
        String page = results(d.top());
        // A perfect raw score adds the notice above the standard score, which is 145 here.
        assertTrue(page, page.contains("<b>Perfect score! Your true abilities exceed the scores shown below.</b>"
                + "<br><b>Standard Score:</b> 145"));
        assertTrue(page.contains("Very Superior<BR><b>Raw Score:</b> 60<BR><b>Percent Accuracy:</b> 100<BR>"));

        // Yes returns to the Continue screen, from which a new game starts with a new list.
        d.click("Yes");
        assertTrue(d.texts().contains("Continue"));
        d.click("Continue");
        d.click("Start");
        // The list is read again because Start builds a new one for the second game.
        List<Object> listed = wordmemory._memlist.getObject();
        assertTrue(d.texts().contains("Memorize this list"));
        assertTrue(d.texts().containsAll(listed.subList(0, 10)));
        d.pass(45000);
        // With wrongEvery 1 all 60 answers are wrong, giving raw 0, accuracy 0 and standard score
        // -5.
        answerAll(d, listed, 1); // all wrong
        page = results(d.top());
        assertTrue(page, page.contains("'><b></b><br><b>Standard Score:</b> -5<br>"));
        assertTrue(page.contains("Extremely Low<BR><b>Raw Score:</b> 0<BR>"));
        // Both games are saved, in play order.
        assertEquals(List.of("WORDMEMORY 1 60 100", "WORDMEMORY 1 0 0"), scoreRows(d));
    }

    @Test
    public void pauseKeepsTheGameVolumeKeysChangeVolumeBackQuits() throws Exception {
        AppDriver d = openGame();
        d.click("Start");
        // After 5 s of the 15 s study screen the countdown reads 10.
        d.pass(5000);
        List<String> screen = d.texts();
        assertTrue(screen.contains("10"));
        // During the pause nothing on screen changes, so the countdown does not advance.
        d.pauseFor(5000);
        assertEquals(screen, d.texts());
        // 10000 more ms complete the first screen's 15 s only if the paused time was not counted,
        // so the second ten words must now show.
        d.pass(10000);
        assertTrue(d.texts().containsAll(wordmemory._memlist.getObject().subList(10, 20)));

        AudioManager audio = (AudioManager) d.app().getSystemService(android.content.Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Two presses are used so the rise is still visible if the volume was just below its
        // maximum.
        d.key(KeyEvent.KEYCODE_VOLUME_UP);
        d.key(KeyEvent.KEYCODE_VOLUME_UP);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume);
        volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        d.key(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) < volume);
        // The volume keys must leave the player in the game.
        assertEquals(wordmemory.class, d.current().getClass());

        d.key(KeyEvent.KEYCODE_BACK);
        assertEquals(main2.class, d.current().getClass());
        // Leaving with Back before the end saves no score row.
        assertEquals(List.of(), scoreRows(d));
    }

    @Test
    public void gridCellsStayCentredAndReadable() throws Exception {
        AppDriver d = openGame();
        d.click("Start");
        // the last row of the study grid is centred on the screen
        List<Object> listed = wordmemory._memlist.getObject();
        int[] a = new int[2], b = new int[2];
        // Items 8 and 9, the last two of the first ten, form the last row of the study grid.
        View first = d.viewWithText((String) listed.get(8)), last = d.viewWithText((String) listed.get(9));
        first.getLocationOnScreen(a);
        last.getLocationOnScreen(b);
        // The row is centred when the left margin of its first cell equals the right margin of its
        // last: a[0] == screen width - b[0] - width of the last cell.
        assertEquals(a[0], d.current().getWindow().getDecorView().getWidth() - b[0] - last.getWidth());

        // a square (not rounded) cell tapped on and off looks as before
        BA ba = wordmemory.mostCurrent.activityBA;
        // A separate 100×100 holder in _p1 gives the cell a known size to draw into.
        PanelWrapper holder = new PanelWrapper();
        holder.Initialize(ba, "");
        wordmemory.mostCurrent._p1.AddView(holder.getObject(), 0, 0, 100, 100);
        griditem cell = new griditem();
        cell._initialize(ba, "", wordmemory.getObject(), holder, 100, 100, 3, 0xFFFFFFFF, 0xFF454545, "word", "0", 0, false);
        // Waiting lets the holder be laid out. draw needs a non-zero width and height, since
        // createBitmap rejects zero sizes.
        d.pass(100);
        Bitmap before = draw(holder.getObject());
        // One click must change the cell's look, and a second click must restore it pixel for
        // pixel.
        wordmemory._grid_response_click(cell, "0");
        assertFalse(before.sameAs(draw(holder.getObject())));
        wordmemory._grid_response_click(cell, "0");
        assertTrue(before.sameAs(draw(holder.getObject())));
    }

    static Bitmap draw(View v) {
        // Renders the view at its current size into a new ARGB_8888 bitmap so two states can be
        // compared with sameAs.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }
}
