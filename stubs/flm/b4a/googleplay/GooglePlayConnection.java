// Plain stand-in for the Google Play Games library (flm.b4a.googleplay), not rebuilt: there are no Play
// services here. Nobody is signed in unless a test's own call signs a player in (signInForTest). Connect
// while signed out raises "<event>_onConnectionFailed" (code, message, resolvable = False); while signed in
// it raises "<event>_onSignInSucceeded", and the achievements and leaderboards wrappers keep what is
// submitted (static, readable by tests) and raise their result events with it.
package flm.b4a.googleplay;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import anywheresoftware.b4a.BA;

public class GooglePlayConnection {
    static final int STATE_DISCONNECTED = 0;
    static final int STATE_CONNECTING = 1;
    static final int STATE_CONNECTED = 2;
    /** ConnectionResult.SIGN_IN_REQUIRED */
    static final int SIGN_IN_REQUIRED = 4;

    // The one Play Games client of the process.
    private static int state = STATE_DISCONNECTED;
    private static String player;
    /** The event prefix of the last initialized connection (Network_Info and Utils raise with it). */
    static String eventPrefix = "gpc";
    static final LinkedHashMap<String, String> leaderboards = new LinkedHashMap<String, String>();
    static final LinkedHashMap<String, AchievementWrapper> achievements = new LinkedHashMap<String, AchievementWrapper>();
    static final LinkedHashMap<String, List<Long>> scores = new LinkedHashMap<String, List<Long>>();

    public boolean DEBUG;
    private BA ba;
    private String eventName;
    private Options options;

    public static class Options {
        public boolean GamesAPI;
        public boolean SavedGamesAPI;
        public boolean NearbyConnectionsAPI;
        public boolean ShowConnectionPopup;
    }

    // ---- test hooks ----

    /** Test hook: a player is signed in to Play Games on this device (the next Connect succeeds). */
    public static synchronized void signInForTest(String playerName) {
        player = playerName;
    }

    /** Test hook: a leaderboard of the game's Play Games project. */
    public static synchronized void defineLeaderboardForTest(String id, String displayName) {
        leaderboards.put(id, displayName);
    }

    /** Test hook: the scores submitted while signed in, by leaderboard id, in submission order. */
    public static synchronized Map<String, List<Long>> submittedScoresForTest() {
        Map<String, List<Long>> m = new LinkedHashMap<String, List<Long>>();
        for (Map.Entry<String, List<Long>> e : scores.entrySet())
            m.put(e.getKey(), Collections.unmodifiableList(new ArrayList<Long>(e.getValue())));
        return m;
    }

    /** Test hook: the current steps of each achievement that received steps while signed in. */
    public static synchronized Map<String, Integer> achievementStepsForTest() {
        Map<String, Integer> m = new LinkedHashMap<String, Integer>();
        for (AchievementWrapper a : achievements.values())
            if (a.currentSteps > 0)
                m.put(a.id, a.currentSteps);
        return m;
    }

    // ---- the library's members ----

    public void Initialize(BA ba, Options options, String eventName) {
        this.ba = ba;
        this.options = options;
        this.eventName = eventName.toLowerCase(BA.cul);
        eventPrefix = this.eventName;
    }

    public void Connect(boolean signIn) {
        synchronized (GooglePlayConnection.class) {
            state = STATE_CONNECTING;
        }
        BA.handler.post(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                synchronized (GooglePlayConnection.class) {
                    ok = player != null;
                    state = ok ? STATE_CONNECTED : STATE_DISCONNECTED;
                }
                if (ok)
                    raise("_onsigninsucceeded");
                else
                    raise("_onconnectionfailed", SIGN_IN_REQUIRED, "SIGN_IN_REQUIRED: no Play Games account here", false);
            }
        });
    }

    public void Reconnect() {
        Connect(false);
    }

    /** Drops the connection; with signOut the player is signed out too. */
    public void Disconnect(boolean signOut) {
        synchronized (GooglePlayConnection.class) {
            state = STATE_DISCONNECTED;
            if (signOut)
                player = null;
        }
    }

    public void SignOut() {
        synchronized (GooglePlayConnection.class) {
            state = STATE_DISCONNECTED;
            player = null;
        }
        BA.handler.post(new Runnable() {
            @Override
            public void run() {
                raise("_onsignoutcomplete", 0);
            }
        });
    }

    /** 0 disconnected, 1 connecting, 2 connected. */
    public int getConnectionState() {
        synchronized (GooglePlayConnection.class) {
            return state;
        }
    }

    public boolean IsConnected() {
        return getConnectionState() == STATE_CONNECTED;
    }

    public boolean IsSignedIn() {
        return isSignedIn();
    }

    public boolean RequiresAuthentication() {
        return options != null && (options.GamesAPI || options.SavedGamesAPI);
    }

    /** No Play services to fix here: only logs. */
    public void ShowErrorDialog(int errorCode) {
        Log.w("GooglePlayConnection", "Play services error " + errorCode);
    }

    private void raise(String suffix, Object... params) {
        ba.raiseEvent(this, eventName + suffix, params);
    }

    // ---- shared by the wrappers ----

    static synchronized boolean isSignedIn() {
        return state == STATE_CONNECTED && player != null;
    }

    static synchronized String playerName() {
        return player;
    }

    static void checkSignedIn() {
        if (!isSignedIn())
            throw new IllegalStateException("Not signed in to Google Play Games.");
    }

    /** A result map with the status code and the given key/value pairs. */
    static anywheresoftware.b4a.objects.collections.Map result(int statusCode, Object... keysAndValues) {
        anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
        m.Initialize();
        m.Put("StatusCode", statusCode);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
