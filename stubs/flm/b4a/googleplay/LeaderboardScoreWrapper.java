// Plain stand-in for the Google Play Games library's leaderboard row (see GooglePlayConnection).
package flm.b4a.googleplay;

public class LeaderboardScoreWrapper {
    private final String rank;
    private final String score;
    private final String holder;

    LeaderboardScoreWrapper(String rank, String score, String holder) {
        this.rank = rank;
        this.score = score;
        this.holder = holder;
    }

    public String getDisplayRank() {
        return rank;
    }

    public String getDisplayScore() {
        return score;
    }

    public String getScoreHolderDisplayName() {
        return holder;
    }
}
