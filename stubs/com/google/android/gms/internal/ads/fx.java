// Stand-in for the mobile-ads SDK: wraps the native-ad-loaded listener given to a loader builder.
package com.google.android.gms.internal.ads;

public final class fx {
    public final m5.c_2.OnLoadedListener a;

    public fx(m5.c_2.OnLoadedListener a) {
        this.a = a;
    }
}
