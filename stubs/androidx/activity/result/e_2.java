package androidx.activity.result;

/** Adapter for ActivityResultLauncher: {@code a(input)} is launch(input). */
public final class e_2 {
    private final ActivityResultLauncher<Object> launcher;

    @SuppressWarnings("unchecked")
    public e_2(ActivityResultLauncher<?> launcher) {
        this.launcher = (ActivityResultLauncher<Object>) launcher;
    }

    public final void a(Object input) {
        launcher.launch(input);
    }
}
