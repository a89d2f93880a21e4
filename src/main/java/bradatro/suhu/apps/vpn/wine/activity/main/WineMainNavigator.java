/*
 * Kotlin no-argument lambda that WineResultActivity passes as the callback for ad slot 13; when
 * invoked it opens WineMainActivity from the captured activity, finishes that activity, and
 * returns Unit.
 */
package bradatro.suhu.apps.vpn.wine.activity.main;

import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WineMainNavigator extends Lambda implements Function0 {
    public final WineResultActivity activity;

    public WineMainNavigator(WineResultActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        WineResultActivity activity = this.activity;
        activity.startActivity(new Intent(activity, WineMainActivity.class));
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
