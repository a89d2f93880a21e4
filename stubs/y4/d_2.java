// Stand-in for the mobile-ads SDK: the native ad loader; a load completes at once, on the main looper.
package y4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f5.d3_2;
import f5.e3_2;

public final class d_2 {
    public final d3_2 loader;

    public d_2(Context context, d3_2 loader) {
        this.loader = loader;
    }

    /**
     * Posts the loaded ad to the loaded listener; a loader built without a unit id or a loaded
     * listener loads nothing.
     */
    public void a(e_2 request) {
        // Loads never fail in this stub, so the ad listener's b is never called, while a real load
        // can fail.
        e3_2 settings = loader.a;
        if (settings.adUnitId == null || settings.loadedListener == null)
            return;
        m5.c_2 nativeAd = new m5.c_2(settings.adUnitId, settings.adListener == null ? null : settings.adListener.a);
        new Handler(Looper.getMainLooper()).post(() -> settings.loadedListener.a.onNativeAdLoaded(nativeAd));
    }
}
