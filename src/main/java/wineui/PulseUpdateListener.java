/*
 * Pulses the guide arrow on the first-open overlay by copying each frame's animated value into
 * both of its scale axes.
 */
package wineui;

import android.animation.ValueAnimator;

import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

/** Scales the first-open overlay's arrow by the animated value; the int is the caller's tag. */
public final class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WineMainActivity activity;

    public PulseUpdateListener(WineMainActivity activity, int tag) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs a float-valued animator; an int-valued one would throw ClassCastException
        // on the first frame.
        float scale = (Float) animator.getAnimatedValue();
        activity.binding.ivHomeGuideArr.setScaleX(scale);
        activity.binding.ivHomeGuideArr.setScaleY(scale);
    }
}
