// Plain stand-in for Fabric's Kit (not rebuilt; lets crashlytics.java's start-up run): a kit handed to Fabric.
package io.fabric.sdk.android;

public abstract class Kit {
}
