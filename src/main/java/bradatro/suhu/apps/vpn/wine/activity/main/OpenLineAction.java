package bradatro.suhu.apps.vpn.wine.activity.main;

import android.content.Intent;

import bradatro.suhu.apps.vpn.wine.activity.line.WineLineActivity;

import ta.a_2;

import ua.j_2;

 final class OpenLineAction extends j_2 implements a_2 {
    final WineMainActivity $activity;

    OpenLineAction(WineMainActivity activity) {
        super(0);
        this.$activity = activity;
    }

    @Override
    public final Object h() {
        Intent intent = new Intent($activity, WineLineActivity.class);
        // Goes through lineLauncher rather than startActivity, so the line screen's result reaches
        // LineResultCallback.
        $activity.lineLauncher.a(intent);
        return ha.j_2.a;
    }
}
