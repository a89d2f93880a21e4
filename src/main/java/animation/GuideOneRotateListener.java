/*
 * Per-frame animator listener that sets the first guide screen's ivRotate rotation to the
 * animator's current value.
 */
package animation;

import android.animation.ValueAnimator;

import bradatro.suhu.apps.vpn.wine.core.gid.WineGuideOe;

/** Rotates the first guide's icon by the animated value; the int is the caller's tag. */
public final class GuideOneRotateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WineGuideOe guide;

    public GuideOneRotateListener(int tag, WineGuideOe guide) {
        this.guide = guide;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs a float animator such as ValueAnimator.ofFloat; an int animator would
        // throw ClassCastException here.
        guide.binding.ivRotate.setRotation((Float) animator.getAnimatedValue());
    }
}
