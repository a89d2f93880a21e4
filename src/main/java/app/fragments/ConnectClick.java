package app.fragments;

import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

import ta.l_2;

import ua.j_2;

/** Home connect button: connects or disconnects through the main screen. */
public final class ConnectClick extends j_2 implements l_2 {
    public final HomeFragment fragment;

    public ConnectClick(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object g(Object view) {
        ((WineMainActivity) fragment.requireActivity()).toggleVpn();
        return kotlin.Unit.INSTANCE;
    }
}
