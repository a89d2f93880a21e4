/*
 * Per-frame animator listener that prints the current animated value with a percent sign in the
 * first guide screen's tvPercent.
 */
package guide;

import android.animation.ValueAnimator;

import bradatro.suhu.apps.vpn.wine.core.gid.WineGuideOe;

/** Shows the first guide's progress value as a percentage. */
public final class GuideOneProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final WineGuideOe guide;

    public GuideOneProgressListener(WineGuideOe guide) {
        this.guide = guide;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Concatenation accepts any boxed value: an int animator shows "42%", a float one "42.0%".
        guide.binding.tvPercent.setText(animator.getAnimatedValue() + "%");
    }
}
