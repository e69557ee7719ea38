// Plain stand-in for the Google Play Games library's Network_Info (see GooglePlayConnection): the device's
// network state from ConnectivityManager; connectivity changes raise "<GPC event>_onConnectivityChange"
// (network type, isConnectedOrConnecting) with the prefix of the Play Games connection.
package flm.b4a.googleplay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class Network_Info {
    private BroadcastReceiver receiver;

    public void Initialize() {
    }

    private static NetworkInfo active() {
        ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public boolean IsConnected() {
        NetworkInfo n = active();
        return n != null && n.isConnected();
    }

    public boolean IsFailover() {
        NetworkInfo n = active();
        return n != null && n.isFailover();
    }

    public void RegisterConnectivityChangeListener(final BA ba) {
        UnregisterConnectivityChangeListener(ba);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int type = intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, -1);
                boolean up = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                ba.raiseEvent(null, GooglePlayConnection.eventPrefix + "_onconnectivitychange", type, up);
            }
        };
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= 33)
            BA.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            BA.applicationContext.registerReceiver(receiver, filter);
    }

    public void UnregisterConnectivityChangeListener(BA ba) {
        if (receiver != null) {
            BA.applicationContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
