package app.fragments;

import android.animation.AnimatorSet;

import bradatro.suhu.apps.vpn.wine.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import xb.HomeBinding;

import z3.h_2;

/**
 * Maps each connection state onto the home screen's enabled controls, state text, labels and
 * icons, and the pulse animation.
 */
public final class ConnectionStateHandler extends Lambda implements Function1 {
    public final HomeFragment fragment;

    @Override
    public final Object invoke(Object o) {
        h_2 state = (h_2) o;
        int branch;
        // A null state maps to -1. Like any ordinal left at 0 in the map, it matches no branch and
        // leaves the UI unchanged.
        if (state == null) {
            branch = -1;
        } else {
            branch = WhenMappings.$SwitchMap$z3$ConnectionState[state.ordinal()];
        }
        HomeFragment fragment = this.fragment;
        HomeBinding binding;
        int textRes;
        if (branch != 1) {
            // Ordinals 4 and 0 enable the controls and show the disconnect text, the off label and
            // the disconnect icon. They also stop the pulse.
            if (branch == 2 || branch == 3) {
                fragment.binding.llHomeChoseService.setEnabled(true);
                fragment.binding.llHomeSpeedTest.setEnabled(true);
                fragment.binding.clBtn.setEnabled(true);
                String text = fragment.getString(R.string.disconnect);
                fragment.binding.tvHomeState.setText(text);
                fragment.binding.tvHomeOn.setVisibility(8);
                fragment.binding.tvHomeOff.setVisibility(0);
                fragment.binding.ivBtnIng.setVisibility(8);
                fragment.binding.ivBtnCon.setVisibility(8);
                fragment.binding.ivBtnDisc.setVisibility(0);
                ((AnimatorSet) fragment.pulseAnimator$delegate.getValue()).cancel();
                return kotlin.Unit.INSTANCE;
            }
            if (branch != 4) {
                if (branch != 5) {
                    return kotlin.Unit.INSTANCE;
                }
                // Ordinal 2 enables the controls and shows the connected text, the on label and
                // the connect icon. It also stops the pulse.
                fragment.binding.llHomeChoseService.setEnabled(true);
                fragment.binding.llHomeSpeedTest.setEnabled(true);
                fragment.binding.clBtn.setEnabled(true);
                String text = fragment.getString(R.string.connected);
                fragment.binding.tvHomeState.setText(text);
                fragment.binding.tvHomeOn.setVisibility(0);
                fragment.binding.tvHomeOff.setVisibility(8);
                fragment.binding.ivBtnIng.setVisibility(8);
                fragment.binding.ivBtnCon.setVisibility(0);
                fragment.binding.ivBtnDisc.setVisibility(8);
                ((AnimatorSet) fragment.pulseAnimator$delegate.getValue()).cancel();
                return kotlin.Unit.INSTANCE;
            }
            // Ordinal 1 (connecting) shares the tail below with ordinal 3 (disconnecting). The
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
        String text = fragment.getString(textRes);
        binding.tvHomeState.setText(text);
        // During a transition both labels and the progress view are visible, and the pulse runs
        // until a settled state cancels it.
        fragment.binding.tvHomeOn.setVisibility(0);
        fragment.binding.tvHomeOff.setVisibility(0);
        fragment.binding.ivBtnIng.setVisibility(0);
        fragment.binding.ivBtnCon.setVisibility(8);
        fragment.binding.ivBtnDisc.setVisibility(8);
        ((AnimatorSet) fragment.pulseAnimator$delegate.getValue()).start();
        return kotlin.Unit.INSTANCE;
    }

    public ConnectionStateHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public static final class WhenMappings {
        // state ordinal -> branch taken in g()
        public static final int[] $SwitchMap$z3$ConnectionState;

        static {
            // The map is indexed by ordinal. Ordinals not listed below stay 0, which g() ignores.
            int[] map = new int[h_2.values().length];
            try {
                map[3] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                map[4] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                map[0] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                map[1] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                map[2] = 5;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$z3$ConnectionState = map;
        }
    }
}
