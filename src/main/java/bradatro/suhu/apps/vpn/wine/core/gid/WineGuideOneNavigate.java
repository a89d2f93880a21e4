/*
 * Callback that WineGuideOe hands to NativeAdManager.showInterstitialAd; when invoked it opens
 * WineGuideTo, finishes the held guide activity, and returns Unit as Function0 requires.
 */
package bradatro.suhu.apps.vpn.wine.core.gid;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class WineGuideOneNavigate extends Lambda implements Function0 {
    public WineGuideOneNavigate(WineGuideOe activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        WineGuideOe guide = this.activity;
        guide.startActivity(new Intent(guide, WineGuideTo.class));
        guide.finish();
        return Unit.INSTANCE;
    }

    public final WineGuideOe activity;
}
