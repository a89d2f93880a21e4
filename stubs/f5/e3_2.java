// Stand-in for the mobile-ads SDK: the settings a native ad loader is built from (empty when made with no arguments).
package f5;

import com.google.android.gms.internal.ads.fx;

public final class e3_2 {
    public String adUnitId;
    public fx loadedListener;
    public v3_2 adListener;
}
