/*
 * Abstract CountDownTimer base for WineMainActivity's waits. Elapsed time is kept in the
 * activity's shared startTime field, not in the timer, and results go out only as handler message
 * codes.
 */
package wineui;

import android.os.CountDownTimer;

import app.nativead.NativeAdManager;

import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

/** Main-screen countdown: from 6 s on sends readyMessage once the interstitial is ready; doneMessage when it runs out. */
abstract class AdCountdown extends CountDownTimer {
    public final WineMainActivity activity;
    private final int adId;
    private final int readyMessage;
    private final int doneMessage;

    AdCountdown(WineMainActivity activity, long millis, int adId, int readyMessage, int doneMessage) {
        // Ticks once a second. CountDownTimer delivers callbacks on the Looper of the thread that
        // created it.
        super(millis, 1000L);
        this.activity = activity;
        this.adId = adId;
        this.readyMessage = readyMessage;
        this.doneMessage = doneMessage;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Adds 1000 per tick instead of reading millisUntilFinished, and never resets the field. A
        // countdown that starts with a nonzero startTime therefore reaches 6000 sooner.
        activity.startTime += 1000L;
        // From startTime 6000 onward (the sixth tick when it starts at 0), readyMessage goes out
        // on every tick the ad is ready. The timer keeps running until it finishes or is cancelled
        // elsewhere.
        if (activity.startTime >= 6000L && NativeAdManager.isAdReady(adId)) {
            activity.handler.sendEmptyMessage(readyMessage);
        }
    }

    @Override
    public final void onFinish() {
        // Sent when the full time runs out, whether or not readyMessage was sent before.
        activity.handler.sendEmptyMessage(doneMessage);
    }
}
