// Stand-in for the mobile-ads SDK: makes the native ad loader builder for a unit id.
package f5;

import android.content.Context;

import com.google.android.gms.internal.ads.ku;

public final class j_2 {
    public final String adUnitId;

    public j_2(n_2 clientApi, Context context, String adUnitId, ku adapterCreator) {
        // The client API, context and adapter creator are ignored here; in the real SDK the loader
        // builder is created through the client API with the adapter creator.
        this.adUnitId = adUnitId;
    }

    public g0_2 d(Context context, boolean remote) {
        return new g0_2(adUnitId);
    }
}
