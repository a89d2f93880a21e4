package bradatro.suhu.apps.vpn.wine.activity.main;

import android.content.Intent;

import ta.a_2;

import ua.j_2;

public final class WineMainNavigator extends j_2 implements a_2 {
    public final WineResultActivity activity;

    public WineMainNavigator(WineResultActivity wineResultActivity) {
        super(0);
        this.activity = wineResultActivity;
    }

    /**
     * Continuation for case 50. It opens WineMainActivity and finishes, like case 51.
     */
    @Override
    public final Object h() {
        WineResultActivity activity = this.activity;
        activity.startActivity(new Intent(activity, WineMainActivity.class));
        activity.finish();
        return ha.j_2.a;
    }
}
