/*
 * Load callback for a native ad. It stores the ad and the time on the bean, moves the bean between
 * NativeAdManager's shared static maps by id, then notifies a waiting caller.
 */
package wine.loader;

import app.nativead.NativeAdManager;

import m5.c_2;

import wine.bean.WineBean;

/**
 * Keeps a loaded native ad and its load time on the bean, moves the bean from the loading map to
 * the loaded one, then runs the pending ready callback if there is one.
 */
public final class NativeAdLoadedListener implements c_2.OnLoadedListener {
    public final WineBean wineBean;

    public NativeAdLoadedListener(WineBean wineBean) {
        this.wineBean = wineBean;
    }

    @Override
    public final void onNativeAdLoaded(c_2 nativeAd) {
        wineBean.nativeAd = nativeAd;
        // Wall-clock time, so later age checks against it can shift if the device clock changes.
        wineBean.loadTime = System.currentTimeMillis();
        // Remove comes before put, keyed by the same id, so the bean sits in one map at a time.
        NativeAdManager.loadingAds.remove(wineBean.id);
        NativeAdManager.loadedAds.put(wineBean.id, wineBean);
        // Runs only after the bean is in loadedAds, so a callback that checks readiness finds it
        // there.
        if (NativeAdManager.pendingReadyCallback != null)
            NativeAdManager.pendingReadyCallback.onReady();
    }
}
