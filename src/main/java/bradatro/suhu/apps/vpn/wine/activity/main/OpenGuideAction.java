package bradatro.suhu.apps.vpn.wine.activity.main;

import android.content.Intent;

import bradatro.suhu.apps.vpn.wine.core.gid.WineGuideOe;

import ta.a_2;

import ua.j_2;

 final class OpenGuideAction extends j_2 implements a_2 {
    final WineMainActivity $activity;

    OpenGuideAction(WineMainActivity activity) {
        super(0);
        this.$activity = activity;
    }

    @Override
    public final Object h() {
        // Follow-up for message 30; it does the same as message 31, after the ad.
        this.$activity.startActivity(new Intent(this.$activity, WineGuideOe.class));
        return ha.j_2.a;
    }
}
