/*
 * Callback that WineGuideTo passes to NativeAdManager.showInterstitialAd; when invoked it opens
 * WineResultActivity from the held activity, finishes that activity so it leaves the back stack,
 * and returns Unit to satisfy Function0.
 */
package bradatro.suhu.apps.vpn.wine.core.gid;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import bradatro.suhu.apps.vpn.wine.activity.main.WineResultActivity;

import kotlin.Unit;

public final class WineGuideTwoNavigate extends Lambda implements Function0 {
    public WineGuideTwoNavigate(WineGuideTo activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        WineGuideTo guide = this.activity;
        guide.startActivity(new Intent(guide, WineResultActivity.class));
        guide.finish();
        return Unit.INSTANCE;
    }

    public final WineGuideTo activity;
}
