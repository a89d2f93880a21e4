package ua;

/** Adapter for kotlin.jvm.internal.FunctionAdapter: {@code a()} is the wrapped function. */
public interface d_2 extends kotlin.jvm.internal.FunctionAdapter {
    ta.l_2 a();

    @Override
    default kotlin.Function<?> getFunctionDelegate() {
        return a();
    }
}
