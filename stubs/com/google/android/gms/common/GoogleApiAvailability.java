// Plain stand-in for Google Play services' GoogleApiAvailability (not rebuilt; gp_lba.java loads it by name):
// there are no Play services here, so they are reported missing and cannot be made available.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }

    /** Nothing can be installed here: does nothing. */
    public void makeGooglePlayServicesAvailable(Context context) {
    }
}
