package raldadex.wordgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import flm.b4a.googleplay.GooglePlayConnection;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Google Play Games connection (clsconnection, starter's callbacks) and gp_lba after a game, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
    /** Word Memory's how-to screen. */
    static AppDriver playGame(Runnable setup) throws Exception {
        AppDriver d = AppDriver.startAsGuest(setup);
        d.click("Word Memory");
        return d;
    }

    /** A game that ends with 50 of 60 (standard score 120 at 9-10), then stepgame's achievement update. */
    static void endGame(AppDriver d) throws Exception {
        d.click("Continue");
        d.click("Start");
        wordmemory._gamedata.totalscore = 50;
        wordmemory._win();
        d.settle();
        gp_lba._updateallachievements(wordmemory.processBA, starter._db._achievementmap);
    }

    /** Signed out: the connection fails, the how-to screen has no Leaderboard button and a game submits nothing. */
    @Test
    public void signedOutRunsFailurePath() throws Exception {
        AppDriver d = playGame(() -> { });
        assertFalse(d.texts().contains("Leaderboard"));
        endGame(d);
        assertTrue(GooglePlayConnection.submittedScoresForTest().isEmpty());
        assertTrue(GooglePlayConnection.achievementStepsForTest().isEmpty());
    }

    /** Signed in: the leaderboards load, a game's scores reach them with the "new best" toast, and the achievement steps follow. */
    @Test
    public void signedInSubmitsScoresAndAchievements() throws Exception {
        AppDriver d = playGame(() -> {
            GooglePlayConnection.signInForTest("Tester");
            GooglePlayConnection.defineLeaderboardForTest("lb_std", "Word Memory Level 1 Standard Score");
            GooglePlayConnection.defineLeaderboardForTest("lb_raw", "Word Memory Level 1 Raw Score");
        });
        assertTrue(d.texts().toString(), d.texts().contains("Leaderboard"));
        endGame(d);
        assertEquals(Arrays.asList(120L), GooglePlayConnection.submittedScoresForTest().get("lb_std"));
        assertEquals(Arrays.asList(50L), GooglePlayConnection.submittedScoresForTest().get("lb_raw"));
        assertEquals("Added. New best score=50", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(1), GooglePlayConnection.achievementStepsForTest().get("achievement_standard_score_120"));
    }
}
