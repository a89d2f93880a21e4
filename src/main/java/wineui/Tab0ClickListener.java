/*
 * Click handler that passes index 0 to the main activity's selectTab; it keeps only the activity,
 * so one instance can serve several views.
 */
package wineui;

import android.view.View;

import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

/** Selects tab 0 of the main screen. */
public final class Tab0ClickListener implements View.OnClickListener {
    public final WineMainActivity activity;

    public Tab0ClickListener(WineMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.selectTab(0);
    }
}
