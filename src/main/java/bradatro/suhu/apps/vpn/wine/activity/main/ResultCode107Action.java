/*
 * Callback that calls WineMainActivity.openResultScreen with notifyId 107. Handler message 20
 * passes it to showInterstitialAd for ad id 14 once the service is stopped, and message 21 makes
 * the same call directly.
 */
package bradatro.suhu.apps.vpn.wine.activity.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

 final class ResultCode107Action extends Lambda implements Function0 {
    final WineMainActivity activity;

    ResultCode107Action(WineMainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        WineMainActivity.openResultScreen(this.activity, 107);
        return kotlin.Unit.INSTANCE;
    }
}
