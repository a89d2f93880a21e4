package runtime;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Adapter for kotlin.Lazy (kotlin.LazyKt.lazy): {@code get()} is getValue(). */
public class LazyValue<T> {
    private final Lazy<T> lazy;

    public LazyValue(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public final T get() {
        return lazy.getValue();
    }
}
