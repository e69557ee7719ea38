// Plain stand-in for the Google Play Games library's achievements client (see GooglePlayConnection): while a
// player is signed in it keeps unlocks and steps; signed out, its calls throw as the real client does.
package flm.b4a.googleplay;

import android.content.Intent;

public class AchievementsWrapper {
    public void Initialize() {
    }

    /** Result: "Achievements" (AchievementWrapper array). */
    public PendingResultWrapper Load(boolean forceReload) {
        GooglePlayConnection.checkSignedIn();
        synchronized (GooglePlayConnection.class) {
            AchievementWrapper[] list = new AchievementWrapper[GooglePlayConnection.achievements.size()];
            int i = 0;
            for (AchievementWrapper a : GooglePlayConnection.achievements.values())
                list[i++] = a.copy();
            return new PendingResultWrapper(GooglePlayConnection.result(0, "Achievements", list));
        }
    }

    /** Adds steps to an incremental achievement; result: "AchievementId", "Unlocked". */
    public PendingResultWrapper IncrementImmediate(String id, int steps) {
        GooglePlayConnection.checkSignedIn();
        synchronized (GooglePlayConnection.class) {
            AchievementWrapper a = find(id);
            a.currentSteps += steps;
            return new PendingResultWrapper(GooglePlayConnection.result(0, "AchievementId", id, "Unlocked", update(a)));
        }
    }

    /** Sets at least this many steps (steps never go down). */
    public void SetSteps(String id, int steps) {
        GooglePlayConnection.checkSignedIn();
        synchronized (GooglePlayConnection.class) {
            AchievementWrapper a = find(id);
            a.currentSteps = Math.max(a.currentSteps, steps);
            update(a);
        }
    }

    /** Result: "AchievementId". */
    public PendingResultWrapper UnlockImmediate(String id) {
        GooglePlayConnection.checkSignedIn();
        synchronized (GooglePlayConnection.class) {
            find(id).state = AchievementWrapper.STATE_UNLOCKED;
            return new PendingResultWrapper(GooglePlayConnection.result(0, "AchievementId", id));
        }
    }

    public Intent GetAchievementsIntent() {
        GooglePlayConnection.checkSignedIn();
        return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS").setPackage("com.google.android.play.games");
    }

    /** The achievement with this id; one not defined by a test is kept as an incremental one. */
    private static AchievementWrapper find(String id) {
        AchievementWrapper a = GooglePlayConnection.achievements.get(id);
        if (a == null) {
            a = new AchievementWrapper(id, id, "", AchievementWrapper.TYPE_INCREMENTAL,
                    AchievementWrapper.STATE_REVEALED, 0, Integer.MAX_VALUE);
            GooglePlayConnection.achievements.put(id, a);
        }
        return a;
    }

    /** Caps the steps and unlocks a finished incremental achievement; true when it is unlocked. */
    private static boolean update(AchievementWrapper a) {
        if (a.type == AchievementWrapper.TYPE_INCREMENTAL && a.currentSteps >= a.totalSteps) {
            a.currentSteps = a.totalSteps;
            a.state = AchievementWrapper.STATE_UNLOCKED;
        }
        return a.state == AchievementWrapper.STATE_UNLOCKED;
    }
}
