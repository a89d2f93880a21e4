package app.fragments;

import app.nativead.NativeAdManager;

import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

import ta.l_2;

import ua.j_2;

/** Home server row: opens the server list, after interstitial 12 when it is ready (40), else at once (41). */
public final class ChooseServiceClick extends j_2 implements l_2 {
    public final HomeFragment fragment;

    public ChooseServiceClick(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object g(Object view) {
        WineMainActivity activity = (WineMainActivity) fragment.requireActivity();
        activity.handler.sendEmptyMessage(NativeAdManager.isAdReady(12) ? 40 : 41);
        return kotlin.Unit.INSTANCE;
    }
}
