// Stand-in for the mobile-ads SDK: an interstitial ad; loads complete at once and a show is shown
// then dismissed at once, each callback posted on the main looper.
package i5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import y4.e_2;
import y4.g_2;
import y4.m_2;
import y4.p_2;

public final class a_2 {
    private final p_2 responseInfo = new p_2();
    private android.support.v4.media.a_2 callback;
    private m_2 paidListener;

    /** Loads an interstitial for the unit id: posts the loaded ad to loadCallback.t. */
    public static void b(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        // This stub ignores the context, unit id and request and never calls the failure callback
        // p, while the real load can fail.
        a_2 ad = new a_2();
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.t(ad));
    }

    public p_2 a() {
        return responseInfo;
    }

    public void c(android.support.v4.media.a_2 callback) {
        this.callback = callback;
    }

    public void e(m_2 paidListener) {
        this.paidListener = paidListener;
    }

    /**
     * Shows the ad: posts shown and impression, then the paid value (zero: the stand-in earns
     * nothing) to the paid listener; dismissal is posted as a separate task after that.
     */
    public void f(Activity activity) {
        // The activity is ignored and nothing is drawn, while the real ad covers the screen until
        // the user closes it.
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) {
                callback.s();
                callback.u();
            }
            if (paidListener != null)
                paidListener.a(new g_2(0L, "USD"));
            main.post(() -> {
                if (callback != null)
                    callback.o();
            });
        });
    }
}
