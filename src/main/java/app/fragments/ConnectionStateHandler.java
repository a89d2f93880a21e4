/*
 * Drives the home screen's connect button, state labels and pulse animation from connection-state
 * values. HomeFragment registers it as a LiveData observer through FunctionObserver. Each value's
 * ordinal is turned into a branch number by the WhenMappings table, and that branch sets which
 * controls are enabled, the state text, which labels and icons are visible, and whether the
 * fragment's pulse AnimatorSet runs. It works only on the owning fragment's binding and lazy pulse
 * animator, so it must only run while that binding is set.
 */
package app.fragments;

import android.animation.AnimatorSet;
import android.view.View;

import bradatro.suhu.apps.vpn.wine.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import xb.HomeBinding;

import z3.h_2;

public final class ConnectionStateHandler extends Lambda implements Function1 {
    /**
     * Owning fragment whose binding views, getString and pulseAnimator every branch uses.
     */
    public final HomeFragment fragment;

    @Override
    public final Object invoke(Object o) {
        // A value that is not an h_2 fails this cast with ClassCastException before any view is
        // touched.
        h_2 state = (h_2) o;
        int branch;
        // A null state maps to -1, which matches no branch, so the screen is left exactly as it
        // was.
        if (state == null) {
            branch = -1;
        } else {
            // Looks up the branch by ordinal. For example, Connected's slot holds 5, so a
            // Connected value takes the branch that shows the on label and the connect icon.
            branch = WhenMappings.branchByOrdinal[state.ordinal()];
        }
        HomeBinding binding;
        int textRes;
        // Branch 1 (Stopping) skips this block and goes to the else below, which sets the
        // disconnecting text.
        if (branch != 1) {
            // Stopped and Idle enable the controls and show the disconnect text, the off label and
            // the disconnect icon. They also stop the pulse.
            if (branch == 2 || branch == 3) {
                fragment.binding.llHomeChoseService.setEnabled(true);
                fragment.binding.llHomeSpeedTest.setEnabled(true);
                fragment.binding.clBtn.setEnabled(true);
                fragment.binding.tvHomeState.setText(fragment.getString(R.string.disconnect));
                fragment.binding.tvHomeOn.setVisibility(View.GONE);
                fragment.binding.tvHomeOff.setVisibility(View.VISIBLE);
                fragment.binding.ivBtnIng.setVisibility(View.GONE);
                fragment.binding.ivBtnCon.setVisibility(View.GONE);
                fragment.binding.ivBtnDisc.setVisibility(View.VISIBLE);
                ((AnimatorSet) fragment.pulseAnimator.getValue()).cancel();
                return kotlin.Unit.INSTANCE;
            }
            if (branch != 4) {
                // Branch 0 (an ordinal with no entry) and -1 (null) both reach this point and
                // return with no change.
                if (branch != 5) {
                    return kotlin.Unit.INSTANCE;
                }
                // Connected enables the controls and shows the connected text, the on label and
                // the connect icon. It also stops the pulse.
                fragment.binding.llHomeChoseService.setEnabled(true);
                fragment.binding.llHomeSpeedTest.setEnabled(true);
                fragment.binding.clBtn.setEnabled(true);
                fragment.binding.tvHomeState.setText(fragment.getString(R.string.connected));
                fragment.binding.tvHomeOn.setVisibility(View.VISIBLE);
                fragment.binding.tvHomeOff.setVisibility(View.GONE);
                fragment.binding.ivBtnIng.setVisibility(View.GONE);
                fragment.binding.ivBtnCon.setVisibility(View.VISIBLE);
                fragment.binding.ivBtnDisc.setVisibility(View.GONE);
                ((AnimatorSet) fragment.pulseAnimator.getValue()).cancel();
                return kotlin.Unit.INSTANCE;
            }
            // Connecting shares the tail below with Stopping (disconnecting). The
            // controls stay disabled, so clicks are blocked for the whole transition.
            fragment.binding.llHomeChoseService.setEnabled(false);
            fragment.binding.llHomeSpeedTest.setEnabled(false);
            fragment.binding.clBtn.setEnabled(false);
            binding = fragment.binding;
            textRes = R.string.connecting;
        } else {
            fragment.binding.llHomeChoseService.setEnabled(false);
            fragment.binding.llHomeSpeedTest.setEnabled(false);
            fragment.binding.clBtn.setEnabled(false);
            binding = fragment.binding;
            textRes = R.string.disconnecting;
        }
        // In both transition states the on and off labels are shown together and only the
        // in-progress icon is visible. The pulse runs until a Stopped, Idle or Connected value
        // cancels it.
        binding.tvHomeState.setText(fragment.getString(textRes));
        fragment.binding.tvHomeOn.setVisibility(View.VISIBLE);
        fragment.binding.tvHomeOff.setVisibility(View.VISIBLE);
        fragment.binding.ivBtnIng.setVisibility(View.VISIBLE);
        fragment.binding.ivBtnCon.setVisibility(View.GONE);
        fragment.binding.ivBtnDisc.setVisibility(View.GONE);
        ((AnimatorSet) fragment.pulseAnimator.getValue()).start();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * super(1) gives the Lambda an arity of one, matching Function1.invoke.
     */
    public ConnectionStateHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * Translates h_2 ordinals into small fixed branch numbers, so invoke() can branch on numbers
     * that do not depend on the declaration order of the enum constants.
     */
    public static final class WhenMappings {
        // state ordinal -> branch taken in invoke()
        public static final int[] branchByOrdinal;

        static {
            // The map is indexed by ordinal. Ordinals not listed below stay 0, which invoke() ignores.
            int[] map = new int[h_2.values().length];
            // Each entry has its own try block. If one constant is missing from h_2 at runtime,
            // only that slot stays 0 and the others are still filled.
            try {
                map[h_2.Stopping.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                map[h_2.Stopped.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                map[h_2.Idle.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                map[h_2.Connecting.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                map[h_2.Connected.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            branchByOrdinal = map;
        }
    }
}
