// Stand-in for the B4A Phone library's PhoneEvents: only the UserPresent event (device unlocked),
// which the app uses, is listened to: it raises "<event>_userpresent" (IntentWrapper) on the BA.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
    private BroadcastReceiver receiver;
    private Context registeredOn;

    public void Initialize(final BA ba, String eventName) {
        stop();
        final String event = eventName.toLowerCase(BA.cul) + "_userpresent";
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                IntentWrapper w = new IntentWrapper();
                w.setObject(intent);
                ba.raiseEvent(PhoneEvents.this, event, w);
            }
        };
        registeredOn = ba.context.getApplicationContext();
        IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
        if (Build.VERSION.SDK_INT >= 33)
            registeredOn.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        else
            registeredOn.registerReceiver(receiver, filter);
    }

    private void stop() {
        if (receiver != null) {
            registeredOn.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
