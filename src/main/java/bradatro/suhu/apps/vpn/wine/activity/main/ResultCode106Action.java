/*
 * Callback that calls WineMainActivity.openResultScreen with notifyId 106. Handler message 10
 * passes it to NativeAdManager.showInterstitialAd for ad id 15, and message 11 makes the same call
 * directly.
 */
package bradatro.suhu.apps.vpn.wine.activity.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

 final class ResultCode106Action extends Lambda implements Function0 {
    final WineMainActivity activity;

    ResultCode106Action(WineMainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        WineMainActivity.openResultScreen(this.activity, 106);
        return kotlin.Unit.INSTANCE;
    }
}
