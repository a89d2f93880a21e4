/*
 * Receives each value stored into VpnStateManager.stateLiveData, through StateObserverWrapper, and
 * sets both tab buttons on the main screen to match. Connecting and Stopping turn both off, and
 * any other state turns both on. A null value also turns them on, while a value that is not an h_2
 * fails at the cast.
 */
package bradatro.suhu.apps.vpn.wine.activity.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import z3.h_2;

// Disables the tab buttons while a connection is starting or stopping.
 final class ConnectionStateButtonsAction extends Lambda implements Function1 {
    final WineMainActivity activity;

    ConnectionStateButtonsAction(WineMainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        h_2 state = (h_2) value;
        if (state == h_2.Stopping || state == h_2.Connecting) {
            this.activity.binding.llHome.setEnabled(false);
        } else {
            this.activity.binding.llHome.setEnabled(true);
        }
        if (state == h_2.Stopping || state == h_2.Connecting) {
            this.activity.binding.llSettings.setEnabled(false);
        } else {
            this.activity.binding.llSettings.setEnabled(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
