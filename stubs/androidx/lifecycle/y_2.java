package androidx.lifecycle;

/** Adapter for Observer: {@code b(Object)} is the body, onChanged hands on to it. */
public interface y_2 extends Observer<Object> {
    void b(Object value);

    @Override
    default void onChanged(Object value) {
        b(value);
    }
}
