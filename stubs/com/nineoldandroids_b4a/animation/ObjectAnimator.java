// Working replacement of the NineOldAndroids library's ObjectAnimator: android.animation.ObjectAnimator.
package com.nineoldandroids_b4a.animation;

import anywheresoftware.b4a.BA;

public class ObjectAnimator {
    private android.animation.ObjectAnimator animator;

    /** Animates the float property (e.g. "translationX") of target from start to end. */
    public void InitializeFloat(BA ba, Object target, String propertyName, float start, float end, String eventName) {
        animator = android.animation.ObjectAnimator.ofFloat(target, propertyName, start, end);
    }

    public android.animation.ObjectAnimator getObject() {
        return animator;
    }
}
