/*
 * Passes each value received in a() to WineNetManager.reportAdRevenue, along with the bean's ad
 * unit id, its id as text, the fixed "native" label and the source name.
 */
package app.nativead;

import wine.bean.WineBean;
import wine.net.WineNetManager;

import y4.g_2;
import y4.m_2;

public final class AdLoadReporter implements m_2 {
    public final WineBean wineBean;
    public final String adSourceName;

    public AdLoadReporter(WineBean wineBean, String adSourceName) {
        this.wineBean = wineBean;
        this.adSourceName = adSourceName;
    }

    @Override
    public final void a(g_2 adValue) {
        WineNetManager.reportAdRevenue(adValue, wineBean.adUnitId, String.valueOf(wineBean.id), "native", adSourceName);
    }
}
