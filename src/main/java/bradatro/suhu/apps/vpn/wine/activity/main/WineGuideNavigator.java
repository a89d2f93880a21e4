package bradatro.suhu.apps.vpn.wine.activity.main;

import android.content.Intent;

import bradatro.suhu.apps.vpn.wine.core.gid.WineGuideOe;

import ta.a_2;

import ua.j_2;

public final class WineGuideNavigator extends j_2 implements a_2 {
    public final WineResultActivity activity;

    public WineGuideNavigator(WineResultActivity wineResultActivity) {
        super(0);
        this.activity = wineResultActivity;
    }

    /**
     * Continuation for showInterstitialAd in case 30. It starts WineGuideOe and finishes, just as
     * case 31 does.
     */
    @Override
    public final Object h() {
        WineResultActivity activity = this.activity;
        activity.startActivity(new Intent(activity, WineGuideOe.class));
        activity.finish();
        return ha.j_2.a;
    }
}
