// Plain stand-in for the Google Play Games library's leaderboards client (see GooglePlayConnection): while a
// player is signed in it keeps the submitted scores; signed out, its calls throw as the real client does.
package flm.b4a.googleplay;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LeaderboardsWrapper {
    /** The rows of a score query and the next row to hand out (what LoadMoreScores continues). */
    static class ScoreBuffer {
        final List<LeaderboardScoreWrapper> rows;
        int next;

        ScoreBuffer(List<LeaderboardScoreWrapper> rows) {
            this.rows = rows;
        }

        LeaderboardScoreWrapper[] take(int max) {
            int n = Math.max(0, Math.min(max, rows.size() - next));
            LeaderboardScoreWrapper[] page = rows.subList(next, next + n).toArray(new LeaderboardScoreWrapper[0]);
            next += n;
            return page;
        }
    }

    public void Initialize() {
    }

    /** Result: "Leaderboards" (LeaderboardWrapper array). */
    public PendingResultWrapper LoadLeaderboardMetadata(boolean forceReload) {
        GooglePlayConnection.checkSignedIn();
        synchronized (GooglePlayConnection.class) {
            List<LeaderboardWrapper> list = new ArrayList<LeaderboardWrapper>();
            for (Map.Entry<String, String> e : GooglePlayConnection.leaderboards.entrySet())
                list.add(new LeaderboardWrapper(e.getKey(), e.getValue()));
            return new PendingResultWrapper(GooglePlayConnection.result(0, "Leaderboards",
                    list.toArray(new LeaderboardWrapper[0])));
        }
    }

    /** Keeps the score; result: "LeaderboardId", "ScoreData" (ScoreSubmissionDataWrapper). */
    public PendingResultWrapper SubmitScoreImmediate(String leaderboardId, long score) {
        GooglePlayConnection.checkSignedIn();
        synchronized (GooglePlayConnection.class) {
            List<Long> list = GooglePlayConnection.scores.get(leaderboardId);
            if (list == null) {
                list = new ArrayList<Long>();
                GooglePlayConnection.scores.put(leaderboardId, list);
            }
            Long before = best(list);
            list.add(score);
            boolean newBest = before == null || score > before;
            return new PendingResultWrapper(GooglePlayConnection.result(0, "LeaderboardId", leaderboardId, "ScoreData",
                    new ScoreSubmissionDataWrapper(newBest ? score : before, newBest)));
        }
    }

    /**
     * The signed-in player's best score is the only row. Result: "Scores" (LeaderboardScoreWrapper array,
     * at most maxResults), "ScoreBuffer" (for LoadMoreScores).
     */
    public PendingResultWrapper LoadTopScores(String leaderboardId, int timeSpan, int collection, int maxResults) {
        GooglePlayConnection.checkSignedIn();
        synchronized (GooglePlayConnection.class) {
            List<LeaderboardScoreWrapper> rows = new ArrayList<LeaderboardScoreWrapper>();
            Long b = best(GooglePlayConnection.scores.get(leaderboardId));
            if (b != null)
                rows.add(new LeaderboardScoreWrapper("1", String.valueOf(b), GooglePlayConnection.playerName()));
            ScoreBuffer buffer = new ScoreBuffer(rows);
            return new PendingResultWrapper(GooglePlayConnection.result(0, "Scores", buffer.take(maxResults),
                    "ScoreBuffer", buffer));
        }
    }

    /** The next rows of a LoadTopScores result. */
    public PendingResultWrapper LoadMoreScores(Object scoreBuffer, int maxResults, int pageDirection) {
        GooglePlayConnection.checkSignedIn();
        ScoreBuffer buffer = (ScoreBuffer) scoreBuffer;
        return new PendingResultWrapper(GooglePlayConnection.result(0, "Scores", buffer.take(maxResults),
                "ScoreBuffer", buffer));
    }

    public Intent GetAllLeaderboardsIntent() {
        GooglePlayConnection.checkSignedIn();
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS").setPackage("com.google.android.play.games");
    }

    public Intent GetLeaderboardIntent(String leaderboardId) {
        GooglePlayConnection.checkSignedIn();
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                .setPackage("com.google.android.play.games")
                .putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
    }

    private static Long best(List<Long> list) {
        Long b = null;
        if (list != null)
            for (Long s : list)
                if (b == null || s > b)
                    b = s;
        return b;
    }
}
