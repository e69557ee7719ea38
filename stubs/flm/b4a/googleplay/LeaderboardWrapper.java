// Plain stand-in for the Google Play Games library's leaderboard (see GooglePlayConnection).
package flm.b4a.googleplay;

public class LeaderboardWrapper {
    private final String id;
    private final String displayName;

    LeaderboardWrapper(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public String getLeaderboardId() {
        return id;
    }

    public Object getDisplayName() {
        return displayName;
    }
}
