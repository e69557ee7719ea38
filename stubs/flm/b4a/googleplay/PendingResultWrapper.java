// Plain stand-in for the Google Play Games library's pending result (see GooglePlayConnection): holds the
// outcome of a request and raises it as "<event>" (Map with StatusCode and the result) once an event is set.
package flm.b4a.googleplay;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class PendingResultWrapper {
    private final Map result;

    PendingResultWrapper(Map result) {
        this.result = result;
    }

    /** Raises eventName (Map) on ba, later on the main thread. */
    public void SetResultEvent(final BA ba, final String eventName) {
        final Map r = result;
        BA.handler.post(new Runnable() {
            @Override
            public void run() {
                ba.raiseEvent(null, eventName, r);
            }
        });
    }
}
