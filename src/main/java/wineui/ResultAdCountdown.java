package wineui;

import android.os.CountDownTimer;

import app.nativead.NativeAdManager;

import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

/** Disconnect countdown: from 6 s on sends 20 once interstitial 14 is ready; 21 when it runs out. */
public final class ResultAdCountdown extends CountDownTimer {
    public final WineMainActivity activity;

    public ResultAdCountdown(WineMainActivity activity, long millis) {
        super(millis, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        activity.startTime += 1000L;
        if (activity.startTime >= 6000L && NativeAdManager.isAdReady(14)) {
            activity.handler.sendEmptyMessage(20);
        }
    }

    @Override
    public final void onFinish() {
        activity.handler.sendEmptyMessage(21);
    }
}
