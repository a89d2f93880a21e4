package bradatro.suhu.apps.vpn.wine.activity.main;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a one-argument function to a LiveData observer.
 final class StateObserverWrapper implements Observer, FunctionAdapter {
    private final Function1 callback;

    StateObserverWrapper(ConnectionStateButtonsAction connectionStateButtonsAction) {
        this.callback = connectionStateButtonsAction;
    }

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }

    /**
     * Equal to any observer that is also a FunctionAdapter holding an equal callback, so a
     * wrapper built again around the same callback matches this one.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(this.callback, ((FunctionAdapter) other).getFunctionDelegate());
    }

    /**
     * Uses only the callback, to stay consistent with equals.
     */
    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
