package ha;

import kotlin.jvm.functions.Function0;

/** Adapter for kotlin.Lazy under its obfuscated name: {@code a()} is getValue(). */
public final class g_2<T> extends runtime.LazyValue<T> {
    public g_2(Function0<? extends T> initializer) {
        super(initializer);
    }

    public final T a() {
        return get();
    }
}
