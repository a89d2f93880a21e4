/*
 * Receives the Boolean answer of a VPN permission request and publishes the outcome through
 * VpnStateManager. Neither constructor argument is kept.
 */
package vpnstart;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;

import app.deviceinfo.VpnStateManager;

import z3.h_2;

/**
 * Continues a connect once the VPN permission request returns: granted starts (or reloads) the
 * VPN, refused publishes Idle so the screens leave Connecting. The tag and activity name the
 * caller only.
 */
public final class VpnStartCallback implements ActivityResultCallback<Boolean> {

    public VpnStartCallback(int tag, Activity activity) {
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // Boolean.TRUE.equals treats a null answer like a refusal.
        if (Boolean.TRUE.equals(granted)) {
            // Passes whatever state is current back into updateState.
            VpnStateManager.updateState(VpnStateManager.currentState);
            return;
        }
        // Sets both the field and the LiveData. setValue must run on the main thread, which is
        // where activity result callbacks arrive.
        VpnStateManager.currentState = h_2.Idle;
        VpnStateManager.stateLiveData.setValue(h_2.Idle);
    }
}
