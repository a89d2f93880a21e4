/*
 * Back-press callback created enabled with an empty handler, so every back press that reaches it
 * is swallowed.
 */
package bradatro.suhu.apps.vpn.wine.activity.main;

 final class BackPressCallback extends androidx.activity.OnBackPressedCallback {
    BackPressCallback() {
        super(true);
    }

    @Override // androidx.activity.OnBackPressedCallback
    public void handleOnBackPressed() {
        // No-op, intercept back press
    }
}
