/*
 * One ad placement: its remote settings, the ad objects loaded for it and when the last one
 * loaded.
 */
package wine.bean;

/** One ad placement: its remote config, and the ad loaded for it. */
public final class WineBean {
    /**
     * Key in NativeAdManager's loadingAds and loadedAds maps, and the position string in revenue
     * events.
     */
    public int id;
    public String adUnitId = "";
    public boolean enabled;
    public int minLevel;
    public int showLimit;
    public int clickLimit;
    public boolean retryOnFail = true;
    public i5.a_2 interstitialAd;
    public m5.c_2 nativeAd;
    /**
     * Epoch milliseconds set by NativeAdLoadedListener; stays 0 until a native ad loads.
     */
    public long loadTime;
    public boolean shown;

    public WineBean(int id) {
        this.id = id;
    }
}
