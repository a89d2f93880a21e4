/*
 * Paid-event callback for one interstitial ad. It forwards each value to
 * WineNetManager.reportAdRevenue with the bean's unit id and id and the source name fixed at
 * construction.
 */
package wine.paid;

import wine.bean.WineBean;
import wine.net.WineNetManager;

import y4.g_2;
import y4.m_2;

/**
 * Sends each paid-event value of an interstitial ad, tagged with the bean's unit id, its position
 * and the source name.
 */
public final class InterstitialPaidListener implements m_2 {
    public final WineBean wineBean;
    public final String adSourceName;

    public InterstitialPaidListener(WineBean wineBean, String adSourceName) {
        this.wineBean = wineBean;
        this.adSourceName = adSourceName;
    }

    @Override
    public final void a(g_2 adValue) {
        // The bean id becomes the position string, so bean id 12 is sent as "12"; the format is
        // always "interstitial".
        WineNetManager.reportAdRevenue(adValue, wineBean.adUnitId, String.valueOf(wineBean.id), "interstitial", adSourceName);
    }
}
