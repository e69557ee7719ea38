// Working replacement of the NineOldAndroids library's AnimatorSet: android.animation.AnimatorSet.
package com.nineoldandroids_b4a.animation;

import android.animation.TimeInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;

public class AnimatorSet {
    private final android.animation.AnimatorSet set = new android.animation.AnimatorSet();

    public static Object INTERPOLATOR_ANTICIPATE_OVERSHOOT() {
        return new AnticipateOvershootInterpolator();
    }

    public void PlaySequentially(ObjectAnimator animator) {
        set.playSequentially(animator.getObject());
    }

    public void setInterpolator(Object interpolator) {
        set.setInterpolator((TimeInterpolator) interpolator);
    }

    public void setDuration(long ms) {
        set.setDuration(ms);
    }

    public void Start() {
        set.start();
    }

    public android.animation.AnimatorSet getObject() {
        return set;
    }
}
