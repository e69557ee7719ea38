// Plain stand-in for Crashlytics (not rebuilt; lets crashlytics.java's start-up run): log lines and keys go
// to the Android log only; nothing is sent anywhere.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public Crashlytics() {
    }

    public static void log(String message) {
        Log.i("Crashlytics", message);
    }

    public static void setString(String key, String value) {
        Log.i("Crashlytics", key + "=" + value);
    }
}
