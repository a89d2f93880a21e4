/*
 * Receives full-screen events for one interstitial shown by NativeAdManager.showInterstitialAd,
 * keeping the static adShowing flag and the loadedAds map in step and recording shows and clicks
 * in PrefStore. wineBean is the placement config and loadedBean is the cached bean that holds the
 * interstitial. Dismissal and show failure both drop the cache entry and run callback, so the
 * caller continues in either case.
 */
package app.nativead;

import app.deviceinfo.PrefStore;

import wine.bean.WineBean;
import wine.paid.InterstitialPaidListener;

import y4.i_2;
import y4.p_2;

public final class FullScreenAdCallback extends android.support.v4.media.a_2 {
    public final WineBean wineBean;
    public final kotlin.jvm.functions.Function0<?> callback;
    public final WineBean loadedBean;

    public FullScreenAdCallback(WineBean config, kotlin.jvm.functions.Function0<?> callback, WineBean loadedBean) {
        this.wineBean = config;
        this.callback = callback;
        this.loadedBean = loadedBean;
    }

    @Override
    public final void n() {
        // Called when the full-screen ad is clicked
        PrefStore.recordClick(wineBean.id);
    }

    @Override
    public final void o() {
        // Called when the full-screen ad is dismissed
        NativeAdManager.adShowing = false;
        // Dropping the entry keeps a used interstitial from being shown again.
        NativeAdManager.loadedAds.remove(wineBean.id);
        callback.invoke();
        // Only placement id 12 starts a new load right after dismissal.
        if (wineBean.id == 12)
            NativeAdManager.loadAdById(wineBean.id);
    }

    @Override
    public final void r(y4.a_2 adError) {
        // Called when the full-screen ad fails to show
        NativeAdManager.adShowing = false;
        NativeAdManager.loadedAds.remove(wineBean.id);
        callback.invoke();
    }

    @Override
    public final void s() {
        // Called when the full-screen ad is shown
        String adSourceName;
        // Any link in this chain may be null, and any null leaves the source name empty.
        i5.a_2 interstitialAd = loadedBean != null ? loadedBean.interstitialAd : null;
        p_2 responseInfo = interstitialAd != null ? interstitialAd.a() : null;
        i_2 adapterInfo = (responseInfo != null) ? responseInfo.c : null;
        adSourceName = (adapterInfo != null) ? adapterInfo.a.y : null;
        if (adSourceName == null)
            adSourceName = "";
        if (loadedBean != null) {
            i5.a_2 ad = loadedBean.interstitialAd;
            if (ad != null) {
                // The paid listener is registered when the ad shows, with the source name found
                // above.
                ad.e(new InterstitialPaidListener(loadedBean, adSourceName));
            }
        }
        NativeAdManager.adShowing = true;
        PrefStore.recordShow(wineBean.id);
    }

    @Override
    public final void u() {
        // Called when an impression is recorded for the full-screen ad
    }
}
