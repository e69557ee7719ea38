// Plain stand-in for the Google Play Games library's achievement (see GooglePlayConnection).
package flm.b4a.googleplay;

/**
 * Holds one achievement's details. Play Games gives achievements as read-only snapshots loaded
 * from its service, but here the achievements client changes state and currentSteps in place.
 */
public class AchievementWrapper {
    static final int TYPE_STANDARD = 0;
    static final int TYPE_INCREMENTAL = 1;
    static final int STATE_UNLOCKED = 0;
    static final int STATE_REVEALED = 1;
    static final int STATE_HIDDEN = 2;

    final String id;
    final String name;
    final String description;
    final int type;
    int state;
    int currentSteps;
    final int totalSteps;

    AchievementWrapper(String id, String name, String description, int type, int state, int currentSteps, int totalSteps) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.type = type;
        this.state = state;
        this.currentSteps = currentSteps;
        this.totalSteps = totalSteps;
    }

    AchievementWrapper copy() {
        return new AchievementWrapper(id, name, description, type, state, currentSteps, totalSteps);
    }

    public String getAchievementId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /** 0 standard, 1 incremental. */
    public int getType() {
        return type;
    }

    /** 0 unlocked, 1 revealed, 2 hidden. */
    public int getState() {
        return state;
    }

    public int getCurrentSteps() {
        return currentSteps;
    }

    public int getTotalSteps() {
        return totalSteps;
    }
}
