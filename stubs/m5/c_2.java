// Stand-in for the mobile-ads SDK: a loaded native ad; its texts and icon are made from the unit id it was requested for.
package m5;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import y4.g_2;
import y4.m_2;
import y4.p_2;

public final class c_2 {
    private final String adUnitId;
    private final Image icon;
    private final p_2 responseInfo = new p_2();
    private y4.c_2 adListener;
    private m_2 paidListener;
    private boolean impressionRecorded;

    public c_2(String adUnitId, y4.c_2 adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
        this.icon = new Image(new ColorDrawable(0xFF000000 | adUnitId.hashCode()));
    }

    /** Destroys the ad: it reports nothing more. */
    public void a() {
        adListener = null;
        paidListener = null;
    }

    public String b() {
        return "Ad unit " + adUnitId;
    }

    public String c() {
        return "Open";
    }

    public String d() {
        return adUnitId;
    }

    /**
     * Never null in this stub, while the real icon, like the call-to-action text, can be null for
     * an ad that has none.
     */
    public Image e() {
        return icon;
    }

    public p_2 f() {
        return responseInfo;
    }

    public void g(m_2 paidListener) {
        this.paidListener = paidListener;
    }

    /**
     * Called by NativeAdView when the ad is attached: posts the impression (once per ad) to the ad
     * listener, then the ad's paid value (zero: the stand-in earns nothing) to the paid listener.
     */
    public void recordImpression() {
        if (impressionRecorded)
            return;
        impressionRecorded = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null)
                adListener.c();
            if (paidListener != null)
                paidListener.a(new g_2(0L, "USD"));
        });
    }

    /** Called by NativeAdView on a click of the call-to-action view: posts the click to the ad listener. */
    public void recordClick() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null)
                adListener.e();
        });
    }

    /** Receives each native ad a loader loads. */
    public interface OnLoadedListener {
        void onNativeAdLoaded(c_2 nativeAd);
    }

    /** An ad image; b is its drawable. */
    public static final class Image {
        public final Drawable b;

        public Image(Drawable b) {
            this.b = b;
        }
    }
}
