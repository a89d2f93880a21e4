/*
 * Click handler for the first-open overlay. It runs the close action's steps, then starts a
 * connect.
 */
package wineui;

import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Click on the first-open overlay: hides it for good, stops its pulse and connects. */
public final class DismissFirstOpenAction extends Lambda implements Function1 {
    public final WineMainActivity activity;

    public DismissFirstOpenAction(WineMainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        // Reuses the close action, so the flag, overlay and pulse are cleared the same way for
        // both buttons before toggleVpn.
        new DismissFirstOpenNoNavAction(activity).invoke(view);
        activity.toggleVpn();
        return kotlin.Unit.INSTANCE;
    }
}
