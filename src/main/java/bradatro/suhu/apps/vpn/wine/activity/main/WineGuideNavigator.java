/*
 * Kotlin no-argument lambda that WineResultActivity passes as the callback for ad slot 12; when
 * invoked it opens WineGuideOe from the captured activity, finishes that activity so it leaves the
 * back stack, and returns Unit.
 */
package bradatro.suhu.apps.vpn.wine.activity.main;

import android.content.Intent;

import bradatro.suhu.apps.vpn.wine.core.gid.WineGuideOe;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WineGuideNavigator extends Lambda implements Function0 {
    public final WineResultActivity activity;

    public WineGuideNavigator(WineResultActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        WineResultActivity activity = this.activity;
        activity.startActivity(new Intent(activity, WineGuideOe.class));
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
