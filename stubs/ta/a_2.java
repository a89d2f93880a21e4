package ta;

/** Adapter for kotlin.jvm.functions.Function0: {@code h()} is the body, invoke() hands on to it. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
    R h();

    @Override
    default R invoke() {
        return h();
    }
}
