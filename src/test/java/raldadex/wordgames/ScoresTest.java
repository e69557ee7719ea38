package raldadex.wordgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Each player's percentile bars on the game tile, the score history, the export and the backup import. */
@RunWith(RobolectricTestRunner.class)
public class ScoresTest {
    static String today;

    /** Ann (17-18): 53 on an earlier day and 47 today; Bob (9-10): 36 today. Ann is chosen at the end. */
    static AppDriver twoPlayersWithScores() {
        AppDriver d = AppDriver.start();
        AppData.addPlayer(d, "Ann", "17-18");
        AppData.play(d, "WORDMEMORY", 53);
        AppData.exec("UPDATE SCORES SET GAMEDATE='2020-01-01 10:00:00'");
        AppData.play(d, "WORDMEMORY", 47);
        AppData.menu(d, "Choose Player");
        AppData.addPlayer(d, "Bob", "9-10");
        AppData.play(d, "WORDMEMORY", 36);
        today = AppData.rows("SELECT GAMEDATE FROM SCORES WHERE SCORE1='36'").get(0);
        AppData.menu(d, "Choose Player");
        d.click("Ann");
        return d;
    }

    /** The tile shows the chosen player's best and today's percentiles (from the norms of the player's age). */
    @Test
    public void tileShowsEachPlayersPercentiles() throws Exception {
        AppDriver d = twoPlayersWithScores();
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList("Best: 84", "Today: 50")));
        d.screenshot("scores-tile");
        AppData.menu(d, "Choose Player");
        d.click("Bob");
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList("Best: 15", "Today: 15")));
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v))
            return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null)
                    return f;
            }
        return null;
    }

    /** A tap on the score area opens the history chart of the player's scores, oldest first. */
    @Test
    public void scoreAreaOpensHistoryChart() throws Exception {
        AppDriver d = twoPlayersWithScores();
        d.click("Best: 84");
        assertTrue(d.texts().toString(), d.texts().contains("Score History"));
        String html = shadowOf(find(d.top(), WebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("84|50") && html.contains("115|100") && html.contains("53|47"));
        d.screenshot("scores-history");
    }

    /** "Send Scores" and the answer to its question: the CSV shared (ACTION_SEND) through the file provider. */
    static String export(AppDriver d, String answer) throws Exception {
        AppData.menu(d, "Send Scores");
        d.viewWithText(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent send = shadowOf(d.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // read as the receiving app would (not closed: closing needs java.io opened to Robolectric)
        InputStream in = d.app().getContentResolver().openInputStream(uri);
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** "Send Scores", all players: the CSV of every score is shared. */
    @Test
    public void exportSharesCsvOfAllPlayers() throws Exception {
        AppDriver d = twoPlayersWithScores();
        String csv = export(d, "All Players");
        assertTrue(csv, csv.startsWith("PLAYER,GAME,PLAY_DATE,RAW_SCORE,PERCENT_ACCURACY_OR_SCORE2,STANDARD_SCORE,PERCENTILE\n"
                + "Ann,WORDMEMORY,2020-01-01 10:00:00,53,90,115,84\nAnn,WORDMEMORY,"));
        assertTrue(csv, csv.contains("\nBob,WORDMEMORY," + today + ",36,90,"));
    }

    /** "Current Player": only that player's rows; a game without norms leaves standard score and percentile empty. */
    @Test
    public void exportOfCurrentPlayerAndScoresWithoutNorms() throws Exception {
        AppDriver d = twoPlayersWithScores();
        AppData.play(d, "NONORMS", 30);
        String csv = export(d, "Current Player");
        assertEquals(csv, 4, csv.split("\n").length);
        String date = AppData.rows("SELECT GAMEDATE FROM SCORES WHERE GAME='NONORMS'").get(0);
        assertTrue(csv, csv.contains("\nAnn,NONORMS," + date + ",30,90,,\n"));
        assertTrue(csv, !csv.contains("Bob"));
    }

    /** A backup gamedb.db in the app's folder, imported from the menu once both questions are answered yes. */
    @Test
    public void importBackupReplacesPlayersAndScores() throws Exception {
        AppDriver d = AppDriver.start();
        AppData.addPlayer(d, "Ann", "17-18");
        File backup = new File(d.app().getExternalFilesDir(null), "gamedb.db");
        try (SQLiteDatabase b = SQLiteDatabase.openOrCreateDatabase(backup, null)) {
            b.execSQL("CREATE TABLE GAMERS (NAME TEXT, UNIQUEID INT, EDUC TEXT, AGE TEXT, TIMESPLAYED INT,"
                    + " SCORE1 INT, SCORE2 INT, langno INT)");
            b.execSQL("INSERT INTO GAMERS VALUES ('Cy', 5, '', '9-10', 0, 0, 0, 1)");
            b.execSQL("CREATE TABLE SCORES (GAME TEXT, LEVEL TEXT, SCORE1 TEXT, SCORE2 TEXT, SCORE3 TEXT, UNIQUEID TEXT,"
                    + " NAME TEXT, GAMEDATE DATETIME, VERSION TEXT, REMOTEKEY INT, SYNCED TEXT)");
            b.execSQL("INSERT INTO SCORES VALUES ('WORDMEMORY', '1', '48', '90', 0, '5', 'Cy', '2020-01-01 10:00:00',"
                    + " '1', 0, 'YES')");
        }
        AppData.menu(d, "Import Backup", "Yes", "Back");
        assertEquals(Arrays.asList("Ann"), AppData.rows("SELECT NAME FROM GAMERS"));
        AppData.menu(d, "Import Backup", "Yes", "Continue", "OK");
        d.click("Cy");
        assertEquals("Word Games - Cy", d.texts().get(0));
        assertEquals(Arrays.asList("Cy"), AppData.rows("SELECT NAME FROM GAMERS"));
        assertTrue(d.texts().toString(), d.texts().contains("Best: 84"));
    }

    /** Ann, with a pro game "Pro Memory" listed beside Word Memory (a trial while ads are on). */
    static AppDriver withProGame() {
        AppDriver d = AppDriver.start(() -> AppData.norms("INSERT INTO gameseq (gameid, topscore, acttxt, img, lang,"
                + " lang1, pro, beta, sortorder) VALUES (2, 'PROMEMORY', 'wordmemory', 'wordmemory.png', '%', 'Pro Memory',"
                + " 1, 0, 2)"));
        AppData.addPlayer(d, "Ann", "17-18");
        assertTrue(d.texts().toString(), d.texts().contains("Trial"));
        return d;
    }

    static String lastMessage() {
        return String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
    }

    /** Within the allowance the trial prompt waits: Play opens the game; Upgrade the store screen, and the game above it. */
    @Test
    public void trialPromptWithinTheAllowance() throws Exception {
        AppDriver d = withProGame();
        d.answer("Play");
        d.click("Pro Memory");
        assertTrue(lastMessage(), lastMessage().startsWith("Pro Memory is a trial game") && lastMessage().endsWith("for unlimited play."));
        assertEquals(wordmemory.class, d.current().getClass());
        d.back();
        d.click("Not Now");
        d.answer("Upgrade");
        d.click("Pro Memory");
        assertEquals(wordmemory.class, d.current().getClass());
        d.back();
        assertEquals(storeactivity.class, d.current().getClass());
    }

    /** After two plays the prompt asks for the upgrade: Close leaves the menu, Upgrade opens the store screen, no game. */
    @Test
    public void trialPromptPastTheAllowance() throws Exception {
        AppDriver d = withProGame();
        AppData.play(d, "PROMEMORY", 40);
        AppData.play(d, "PROMEMORY", 41);
        AppData.menu(d, "Choose Player", "Ann");
        d.answer("Close");
        d.click("Pro Memory");
        assertTrue(lastMessage(), lastMessage().startsWith("Pro Memory is a trial game") && lastMessage().endsWith("to play this game."));
        assertEquals(main2.class, d.current().getClass());
        assertTrue(d.texts().toString(), d.texts().contains("Pro Memory"));
        d.answer("Upgrade");
        d.click("Pro Memory");
        assertEquals(storeactivity.class, d.current().getClass());
        d.back();
        assertEquals(main2.class, d.current().getClass());
    }
}
