package androidx.lifecycle;

/** Adapter for MutableLiveData: {@code j} is setValue, {@code d} is observe. */
public final class x_2<T> extends MutableLiveData<T> {
    public x_2() {
    }

    public x_2(T value) {
        super(value);
    }

    public final void j(T value) {
        setValue(value);
    }

    public final void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
