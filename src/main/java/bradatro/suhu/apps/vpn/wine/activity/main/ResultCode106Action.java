package bradatro.suhu.apps.vpn.wine.activity.main;

import ta.a_2;

import ua.j_2;

 final class ResultCode106Action extends j_2 implements a_2 {
    final WineMainActivity $activity;

    ResultCode106Action(WineMainActivity activity) {
        super(0);
        this.$activity = activity;
    }

    @Override
    public final Object h() {
        // Follow-up to interstitial 15: opens the result screen with the connect code 106.
        WineMainActivity.openResultScreen(this.$activity, 106);
        return ha.j_2.a;
    }
}
