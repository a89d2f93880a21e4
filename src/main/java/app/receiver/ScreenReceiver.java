/*
 * Keeps a shared ScreenState's userPresent flag current, setting it when the device is unlocked
 * and clearing it when the screen turns off.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenReceiver
extends BroadcastReceiver {
    public final ScreenState state;

    /**
     * The caller keeps this same ScreenState reference and reads the flag this receiver writes.
     */
    public ScreenReceiver(ScreenState screenState) {
        this.state = screenState;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            this.state.userPresent = true;
            return;
        }
        // Any other action, such as the screen turning on while still locked, leaves the flag
        // unchanged.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            this.state.userPresent = false;
        }
    }
}
