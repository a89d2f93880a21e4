// Stand-in for the mobile-ads SDK: the full-screen content callback of an interstitial ad.
package android.support.v4.media;

public abstract class a_2 {
    /** The ad was clicked. */
    public void n() {
    }

    /** The ad was dismissed. */
    public void o() {
    }

    /** The ad failed to show. */
    public void r(y4.a_2 adError) {
    }

    /** The ad was shown. */
    public void s() {
    }

    /** An impression was recorded. */
    public void u() {
    }
}
