/*
 * Click handler for the home connect button. It forwards every click to the host activity's
 * toggleVpn.
 */
package app.fragments;

import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Home connect button: connects or disconnects through the main screen. */
public final class ConnectClick extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public ConnectClick(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        ((WineMainActivity) fragment.requireActivity()).toggleVpn();
        return kotlin.Unit.INSTANCE;
    }
}
