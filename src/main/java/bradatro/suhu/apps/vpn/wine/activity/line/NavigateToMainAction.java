/*
 * Opens the main screen from the server-list screen and then closes that list screen. The handler
 * of the list screen passes an instance to the interstitial-ad call for ad slot 13 as its
 * completion action.
 */
package bradatro.suhu.apps.vpn.wine.activity.line;

import android.content.Intent;

import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NavigateToMainAction extends Lambda implements Function0 {
    public final WineLineActivity activity;

    public NavigateToMainAction(WineLineActivity wineLineActivity) {
        super(0);
        this.activity = wineLineActivity;
    }

    @Override
    public final Object invoke() {
        WineLineActivity wineLineActivity = this.activity;
        wineLineActivity.startActivity(new Intent(wineLineActivity, WineMainActivity.class));
        // finish() comes after startActivity, so the list screen leaves the back stack and back
        // from the main screen does not return to it.
        wineLineActivity.finish();
        return Unit.INSTANCE;
    }
}
