package ua;

/** Adapter for kotlin.jvm.internal.Lambda (raw, so subclasses may implement raw function types). */
@SuppressWarnings("rawtypes")
public abstract class j_2 extends kotlin.jvm.internal.Lambda {
    public j_2(int arity) {
        super(arity);
    }
}
