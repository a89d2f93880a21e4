/*
 * Callback that opens WineLineActivity through the activity's lineLauncher, so the result goes to
 * the LineResultCallback registered in its constructor. Handler message 40 hands it to
 * showInterstitialAd for ad id 12, while message 41 does the same launch directly.
 */
package bradatro.suhu.apps.vpn.wine.activity.main;

import android.content.Intent;

import bradatro.suhu.apps.vpn.wine.activity.line.WineLineActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

 final class OpenLineAction extends Lambda implements Function0 {
    final WineMainActivity activity;

    OpenLineAction(WineMainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(activity, WineLineActivity.class);
        activity.lineLauncher.launch(intent);
        return kotlin.Unit.INSTANCE;
    }
}
