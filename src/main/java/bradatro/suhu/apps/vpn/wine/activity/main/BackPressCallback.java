package bradatro.suhu.apps.vpn.wine.activity.main;

 final class BackPressCallback extends androidx.activity.j_2 {
    BackPressCallback() {
        // Created enabled, so once registered its empty handler consumes every back press.
        super(true);
    }

    @Override // androidx.activity.j_2
    public void a() {
        // No-op, intercept back press
    }
}
