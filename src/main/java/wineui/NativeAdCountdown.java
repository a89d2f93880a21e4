/*
 * Ties the shared AdCountdown to the connect path by supplying interstitial 15 and its two message
 * codes.
 */
package wineui;

import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

/** Connect countdown: from 6 s on sends 10 once interstitial 15 is ready; 11 when it runs out. */
public final class NativeAdCountdown extends AdCountdown {
    public NativeAdCountdown(WineMainActivity activity, long millis) {
        super(activity, millis, 15, 10, 11);
    }
}
