// Plain stand-in for the Google Play Games library's score submission result (see GooglePlayConnection).
// Every time span (0 daily, 1 weekly, 2 all time) is answered with the all-time best kept here.
package flm.b4a.googleplay;

public class ScoreSubmissionDataWrapper {
    private final long best;
    private final boolean newBest;

    ScoreSubmissionDataWrapper(long best, boolean newBest) {
        this.best = best;
        this.newBest = newBest;
    }

    public boolean IsNewBest(int timeSpan) {
        return newBest;
    }

    public String GetFormattedScore(int timeSpan) {
        return String.valueOf(best);
    }
}
