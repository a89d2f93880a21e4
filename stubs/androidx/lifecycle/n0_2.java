package androidx.lifecycle;

/**
 * Adapter for the read-only property delegate ProcessUtils declares with {@code z(String)}; the
 * property is never read, so the delegate only returns its key.
 */
public final class n0_2 {
    private final String key;

    private n0_2(String key) {
        this.key = key;
    }

    public static n0_2 z(String key) {
        return new n0_2(key);
    }

    public final String getValue(Object thisRef, kotlin.reflect.KProperty<?> property) {
        return key;
    }
}
