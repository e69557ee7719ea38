// Plain stand-in for the AdMob library's AdViewWrapper (not rebuilt): there is no ad service here, so the
// ad view is a plain empty View and LoadAd raises "<event>_FailedToReceiveAd" (errorCode) on the main thread,
// unless a test's own call says that an ad is there (setAdForTest): then it raises "<event>_ReceiveAd".
package anywheresoftware.b4a.admobwrapper;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
    /** The ad size; only passed back to Initialize2. */
    public final Object SIZE_SMART_BANNER = "SMART_BANNER";
    private BA ba;
    private String eventName;
    private static boolean adForTest;

    /** Test hook: whether the ad service has an ad to give (false: none, the default). */
    public static synchronized void setAdForTest(boolean hasAd) {
        adForTest = hasAd;
    }

    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(new View(ba.context));
    }

    public void LoadAd() {
        final View view = getObject();
        final BA target = ba;
        final boolean hasAd;
        synchronized (AdViewWrapper.class) {
            hasAd = adForTest;
        }
        final String event = eventName + (hasAd ? "_receivead" : "_failedtoreceivead");
        BA.handler.post(new Runnable() {
            @Override
            public void run() {
                if (hasAd)
                    target.raiseEvent(view, event);
                else
                    target.raiseEvent(view, event, "No ad service");
            }
        });
    }

    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup)
            ((ViewGroup) v.getParent()).removeView(v);
    }

    /** The AdMob SDK start; nothing to start here. */
    public static class MobileAdsWrapper {
        public void Initialize() {
        }
    }
}
