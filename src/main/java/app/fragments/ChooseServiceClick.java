/*
 * Click handler built with its HomeFragment. It reaches the hosting WineMainActivity and posts one
 * of two handler messages, chosen by whether placement 12 is ready at the moment of the click.
 */
package app.fragments;

import app.nativead.NativeAdManager;

import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Home server row: opens the server list, after interstitial 12 when it is ready (40), else at once (41). */
public final class ChooseServiceClick extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public ChooseServiceClick(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        // requireActivity throws IllegalStateException if the fragment is detached when the click
        // arrives.
        WineMainActivity activity = (WineMainActivity) fragment.requireActivity();
        // Sends an empty message with only a code; what each code does is up to the activity's
        // handler.
        activity.handler.sendEmptyMessage(NativeAdManager.isAdReady(12) ? 40 : 41);
        return kotlin.Unit.INSTANCE;
    }
}
