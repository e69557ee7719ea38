// Stand-in for the B4A runtime's Timer: while enabled, raises "<event>_tick" on its BA every
// Interval milliseconds, on the main looper (BA.handler). Sender is the timer.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;

    private final Runnable tick = new Runnable() {
        public void run() {
            if (!enabled)
                return;
            // Posted first, so a tick sub that disables the timer removes the next tick.
            BA.handler.postDelayed(this, interval);
            ba.raiseEvent2(Timer.this, false, eventName + "_tick", false);
        }
    };

    /** Sets the BA, the event name and the interval (ms); the timer starts disabled. */
    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        this.interval = interval;
    }

    /** Starts (the first tick after one interval) or stops the timer. */
    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled)
            return;
        if (enabled && ba == null)
            throw new RuntimeException("Timer should first be initialized.");
        this.enabled = enabled;
        BA.handler.removeCallbacks(tick);
        if (enabled)
            BA.handler.postDelayed(tick, interval);
    }
}
