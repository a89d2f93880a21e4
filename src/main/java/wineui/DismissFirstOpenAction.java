package wineui;

import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

import ta.l_2;

import ua.j_2;

/** Click on the first-open overlay: hides it for good, stops its pulse and connects. */
public final class DismissFirstOpenAction extends j_2 implements l_2 {
    public final WineMainActivity activity;

    public DismissFirstOpenAction(WineMainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object g(Object view) {
        new DismissFirstOpenNoNavAction(activity).g(view);
        activity.toggleVpn();
        return kotlin.Unit.INSTANCE;
    }
}
