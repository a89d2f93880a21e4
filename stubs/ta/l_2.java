package ta;

/** Adapter for kotlin.jvm.functions.Function1: {@code g(Object)} is the body, invoke hands on to it. */
@SuppressWarnings("rawtypes")
public interface l_2 extends kotlin.jvm.functions.Function1 {
    Object g(Object o);

    @Override
    default Object invoke(Object o) {
        return g(o);
    }
}
