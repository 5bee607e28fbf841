/*
 * Starts endless view animations: a breathing scale pulse run by an AnimatorSet, and a
 * caller-supplied Animation replayed back and forth.
 */
package com.pelvavik.community.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;

public class AnimatorSetUtil {

    /**
     * 呼吸效果：view 在原大小与 scaleX/scaleY 之间循环缩放，由调用方 cancel
     */
    public static void setAnimatorView(AnimatorSet animatorSet, View view, float scaleX, float scaleY, long duration) {
        ObjectAnimator x = ObjectAnimator.ofFloat(view, "scaleX", 1f, scaleX);
        ObjectAnimator y = ObjectAnimator.ofFloat(view, "scaleY", 1f, scaleY);
        // Both axes repeat forever in reverse, so the view goes 1 to target and back, e.g. 1, 1.1,
        // 1, 1.1.
        for (ObjectAnimator animator : new ObjectAnimator[]{x, y}) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }
        animatorSet.playTogether(x, y);
        // Set on the AnimatorSet, the duration applies to each child, so it times one half of a
        // pulse.
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    /**
     * 左右摇摆：循环往返播放旋转动画
     */
    public static void setRotateAnimator(Animation anim, View view) {
        anim.setDuration(100);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        view.startAnimation(anim);
    }
}
