package bradatro.suhu.apps.vpn.wine.core.gid;

import androidx.activity.OnBackPressedCallback;

public final class WineGuideTwoBackCallback extends OnBackPressedCallback {

    // Back presses are swallowed while the guide is shown.
    @Override
    public void handleOnBackPressed() {
    }

    /**
     * true enables the callback as soon as it is added.
     */
    public WineGuideTwoBackCallback() {
        super(true);
    }

}
