/*
 * Click handler for the home speed-test row. It writes 108 into the shared
 * VpnStateManager.notifyId, then branches on VpnStateManager.currentState.
 */
package app.fragments;

import app.deviceinfo.VpnStateManager;

import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import z3.h_2;

/** Home speed-test row: marks the flow 108, then opens the next screen when connected, else connects. */
public final class SpeedTestClick extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public SpeedTestClick(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        WineMainActivity activity = (WineMainActivity) fragment.requireActivity();
        // Written before the branch, so both paths leave 108 for later readers, including a
        // connect that completes after this returns.
        VpnStateManager.notifyId = 108;
        // Any state but h_2.Connected goes to toggleVpn, including a connect already under way.
        if (VpnStateManager.currentState == h_2.Connected) {
            activity.openNextScreen();
        } else {
            activity.toggleVpn();
        }
        return kotlin.Unit.INSTANCE;
    }
}
