package wineui;

import android.os.CountDownTimer;

import app.nativead.NativeAdManager;

import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

/** Connect countdown: from 6 s on sends 10 once interstitial 15 is ready; 11 when it runs out. */
public final class NativeAdCountdown extends CountDownTimer {
    public final WineMainActivity activity;

    public NativeAdCountdown(WineMainActivity activity, long millis) {
        super(millis, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        activity.startTime += 1000L;
        if (activity.startTime >= 6000L && NativeAdManager.isAdReady(15)) {
            activity.handler.sendEmptyMessage(10);
        }
    }

    @Override
    public final void onFinish() {
        activity.handler.sendEmptyMessage(11);
    }
}
