/*
 * Callback that starts WineGuideOe from the stored activity and returns Unit. Handler message 30
 * passes it to NativeAdManager.showInterstitialAd for ad id 12, while message 31 starts the same
 * screen directly.
 */
package bradatro.suhu.apps.vpn.wine.activity.main;

import android.content.Intent;

import bradatro.suhu.apps.vpn.wine.core.gid.WineGuideOe;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

 final class OpenGuideAction extends Lambda implements Function0 {
    final WineMainActivity activity;

    OpenGuideAction(WineMainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.startActivity(new Intent(this.activity, WineGuideOe.class));
        return kotlin.Unit.INSTANCE;
    }
}
