/*
 * Per-frame animator listener that sets the rotation of HomeFragment's ivBtnRota to the current
 * animated value.
 */
package t7;

import android.animation.ValueAnimator;

import app.fragments.HomeFragment;

/** Rotates the home button's progress ring by the animated value; the int is the caller's tag. */
public final class FragmentAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final HomeFragment fragment;

    public FragmentAnimatorListener(int tag, HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Needs a float animator; an int one throws ClassCastException here.
        fragment.binding.ivBtnRota.setRotation((Float) animator.getAnimatedValue());
    }
}
