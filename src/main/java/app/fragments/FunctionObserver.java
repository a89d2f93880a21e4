package app.fragments;

import androidx.lifecycle.Observer;

import ta.l_2;

import ua.d_2;
import ua.i_2;

/**
 * Adapts a one-argument function to a LiveData Observer. Each new value is passed to function.g.
 */
public final class FunctionObserver implements Observer, d_2 {
    public final l_2 function;

    public FunctionObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final l_2 a() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        function.g(value);
    }

    /**
     * Equality compares the wrapped functions through i_2.a, and the hash is the function's. Two
     * wrappers of the same function therefore agree on both.
     */
    @Override
    public final boolean equals(Object other) {
        boolean equal;
        if (other instanceof Observer && other instanceof d_2) {
            l_2 otherFunction = ((d_2) other).a();
            equal = i_2.a(function, otherFunction);
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
