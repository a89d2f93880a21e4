/*
 * Per-frame animator listener that sets the second guide screen's ivRotate rotation to the current
 * animated value.
 */
package guide;

import android.animation.ValueAnimator;

import bradatro.suhu.apps.vpn.wine.core.gid.WineGuideTo;

/** Rotates the second guide's icon by the animated value. */
public final class GuideTwoRotateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WineGuideTo guide;

    public GuideTwoRotateListener(WineGuideTo guide) {
        this.guide = guide;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Needs a float animator; an int one throws ClassCastException on this cast.
        guide.binding.ivRotate.setRotation((Float) animator.getAnimatedValue());
    }
}
