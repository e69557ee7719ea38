// Plain stand-in for the Google Play Games library's Utils (see GooglePlayConnection): starts a Play Games
// screen; its result raises "<GPC event>_onActivityResult" (eventName, resultCode, data) on the caller's BA.
package flm.b4a.googleplay;

import android.content.Intent;

import anywheresoftware.b4a.BA;

public class Utils {
    public static void StartActivityForResult(final BA ba, Intent intent, final String eventName) {
        ba.startActivityForResult(new BA.IOnActivityResult() {
            @Override
            public void ResultArrived(int resultCode, Intent data) {
                ba.raiseEvent(null, GooglePlayConnection.eventPrefix + "_onactivityresult", eventName, resultCode, data);
            }
        }, intent);
    }
}
