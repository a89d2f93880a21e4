/*
 * Result callback for the server-list screen. It reads only the result code, then branches on the
 * shared VpnStateManager.currentState.
 */
package lineresult;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.deviceinfo.VpnStateManager;

import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

import z3.h_2;

/**
 * Applies the server picked on the line screen: a running VPN reloads, otherwise it connects.
 */
public final class LineResultCallback implements ActivityResultCallback<ActivityResult> {
    public final WineMainActivity activity;

    public LineResultCallback(WineMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A back press or cancel returns RESULT_CANCELED and changes nothing.
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        if (VpnStateManager.currentState == h_2.Connected) {
            // Republishes Connected through updateState instead of calling toggleVpn; any other
            // state, even a connect in progress, goes to toggleVpn.
            VpnStateManager.updateState(h_2.Connected);
        } else {
            activity.toggleVpn();
        }
    }
}
