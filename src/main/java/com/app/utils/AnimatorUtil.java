/*
 * Pulses a view by growing it and shrinking it back, running a scaleX animator and a scaleY
 * animator side by side in one AnimatorSet that starts at once and is not kept afterwards.
 */
package com.app.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 点赞等图标的缩放动画
 */
public class AnimatorUtil {

    /**
     * 放大到 1.3 倍再恢复，共 300 毫秒
     */
    public static void setScalse(View view) {
        // A null view returns with no animation and no error.
        if (view == null) {
            return;
        }
        // Three values give keyframes at time fractions 0, 0.5 and 1, so the 1.3 peak falls at
        // about 150 ms of the 300.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.3f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.3f, 1f);
        // Each call builds a new set and leaves any running one alone, so quick repeated calls
        // start overlapping animations on the same properties.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(300);
        set.start();
    }
}
