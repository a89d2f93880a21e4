/*
 * Ties the shared AdCountdown to the disconnect path by supplying interstitial 14 and its two
 * message codes.
 */
package wineui;

import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

/** Disconnect countdown: from 6 s on sends 20 once interstitial 14 is ready; 21 when it runs out. */
public final class ResultAdCountdown extends AdCountdown {
    public ResultAdCountdown(WineMainActivity activity, long millis) {
        super(activity, millis, 14, 20, 21);
    }
}
