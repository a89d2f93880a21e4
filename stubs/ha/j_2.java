package ha;

/** Adapter for kotlin.Unit under its obfuscated name: {@code a} is kotlin.Unit.INSTANCE. */
public final class j_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
