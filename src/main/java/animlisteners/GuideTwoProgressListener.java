/*
 * Per-frame animator listener that writes the current animated value, followed by a percent sign,
 * into the second guide screen's tvPercent.
 */
package animlisteners;

import android.animation.ValueAnimator;

import bradatro.suhu.apps.vpn.wine.core.gid.WineGuideTo;

/** Shows the second guide's progress value as a percentage; the int is the caller's tag. */
public final class GuideTwoProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final WineGuideTo guide;

    public GuideTwoProgressListener(WineGuideTo guide, int tag) {
        this.guide = guide;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Concatenation takes any boxed value, so an int animator at 42 shows "42%" and a float
        // one shows "42.0%".
        guide.binding.tvPercent.setText(animator.getAnimatedValue() + "%");
    }
}
