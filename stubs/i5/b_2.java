// Stand-in for the mobile-ads SDK: the load callback of an interstitial ad.
package i5;

import y4.k_2;

public abstract class b_2 {
    /** The load failed. */
    public abstract void p(k_2 loadAdError);

    /** The ad was loaded. */
    public abstract void t(a_2 interstitialAd);
}
