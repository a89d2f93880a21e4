// Stand-in for the mobile-ads SDK: the native ad loader builder.
package f5;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.fx;

public final class g0_2 {
    public final e3_2 settings = new e3_2();

    public g0_2(String adUnitId) {
        settings.adUnitId = adUnitId;
    }

    /** Sets the native-ad-loaded listener. */
    public void u3(fx loadedListener) throws RemoteException {
        settings.loadedListener = loadedListener;
    }

    /** Sets the ad listener. */
    public void R3(v3_2 adListener) throws RemoteException {
        settings.adListener = adListener;
    }

    public d3_2 d() throws RemoteException {
        return new d3_2(settings);
    }
}
