package bradatro.suhu.apps.vpn.wine.activity.main;

import ta.a_2;

import ua.j_2;

 final class ResultCode107Action extends j_2 implements a_2 {
    final WineMainActivity $activity;

    ResultCode107Action(WineMainActivity activity) {
        super(0);
        this.$activity = activity;
    }

    @Override
    public final Object h() {
        // Follow-up to interstitial 14: opens the result screen with the disconnect code 107.
        WineMainActivity.openResultScreen(this.$activity, 107);
        return ha.j_2.a;
    }
}
