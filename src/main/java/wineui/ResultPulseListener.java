/*
 * Pulses the result screen's speed-test row: each frame writes the animator's current value to
 * both scale axes, so the row grows and shrinks evenly.
 */
package wineui;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import bradatro.suhu.apps.vpn.wine.activity.main.WineResultActivity;

/** Scales the result screen's speed-test row by the animated value. */
public final class ResultPulseListener implements ValueAnimator.AnimatorUpdateListener {
    public final WineResultActivity activity;

    public ResultPulseListener(WineResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Requires float animated values; an int-valued animator would fail this cast on the first
        // frame.
        float scale = (Float) animator.getAnimatedValue();
        LinearLayout speedTest = activity.binding.llHomeSpeedTest;
        speedTest.setScaleX(scale);
        speedTest.setScaleY(scale);
    }
}
