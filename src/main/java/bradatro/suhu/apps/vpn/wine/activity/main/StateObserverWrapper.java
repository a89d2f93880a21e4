package bradatro.suhu.apps.vpn.wine.activity.main;

import androidx.lifecycle.y_2;

import ta.l_2;

import ua.d_2;

// Adapts a one-argument function to a LiveData observer.
 final class StateObserverWrapper implements y_2, d_2 {
    private final l_2 callback;

    StateObserverWrapper(ConnectionStateButtonsAction connectionStateButtonsAction) {
        this.callback = connectionStateButtonsAction;
    }

    @Override // androidx.lifecycle.y_2
    public final void b(Object obj) {
        this.callback.g(obj);
    }

    @Override // ua.d_2
    public final l_2 a() {
        return this.callback;
    }

    /**
     * Equal to any observer that is also a d_2 holding an equal callback, so a wrapper built again
     * around the same callback matches this one.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof y_2) || !(other instanceof d_2)) {
            return false;
        }
        return ua.i_2.a(this.callback, ((d_2) other).a());
    }

    /**
     * Uses only the callback, to stay consistent with equals.
     */
    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
