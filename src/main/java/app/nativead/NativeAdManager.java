/*
 * Keeps per-placement ad state in static maps and drives both interstitial and native ads through
 * loading, caching and display. Load methods read a placement's config and check that it is
 * enabled, has an ad unit id and is within PrefStore limits. They mark the id in loadingAds while
 * a request is in flight and, for interstitials, move the bean into loadedAds with its load time
 * on success. Show methods read loadedAds, discard entries that isExpired reports as stale, and
 * then either display the ad or start a new load. FullScreenAdCallback shares this state and
 * clears entries after an interstitial closes or fails.
 */
package app.nativead;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.fx;
import com.google.android.gms.internal.ads.ku;
import com.google.android.gms.internal.ads.q30;

import f5.d3_2;
import f5.e3_2;
import f5.g0_2;
import f5.j_2;
import f5.n_2;
import f5.p_2;
import f5.v3_2;

import java.util.HashMap;

import bradatro.suhu.apps.vpn.wine.R;
import bradatro.suhu.apps.vpn.wine.apli.WineApplication;

import app.deviceinfo.PrefStore;
import wine.bean.WineBean;
import wine.loader.NativeAdLoadedListener;
import wine.remoteconfig.WineConfigKt;
import base.BaseActivity;

import y4.e_2;
import y4.k_2;

public final class NativeAdManager {
    /**
     * FullScreenAdCallback sets this true when an interstitial is shown, and false when it is
     * dismissed or fails to show.
     */
    public static boolean adShowing;
    /**
     * This is a single slot, so a later showAd replaces an earlier pending callback, and removeAd
     * clears it.
     */
    public static AdReadyCallback pendingReadyCallback;
    /**
     * Holds ads ready to display, keyed by bean id; loadAd stores interstitials here, and
     * populateAdView and showInterstitialAd read from it.
     */
    public static final HashMap<Integer, WineBean> loadedAds = new HashMap<>();
    /**
     * Holds ids with a request in flight; loadAd and showNativeAd check it first, so the same id
     * is not requested twice at once.
     */
    public static final HashMap<Integer, WineBean> loadingAds = new HashMap<>();

    /**
     * Binds the cached native ad for placementId into a freshly inflated layout and puts it into
     * adContainer in place of any existing views; it does nothing when no bean or no native ad is
     * cached.
     */
    public static void populateAdView(int placementId,
                                      Activity activity,
                                      FrameLayout adContainer) {
        WineBean wineBean = loadedAds.get(placementId);
        m5.c_2 nativeAd = null;
        if (wineBean != null)
            nativeAd = wineBean.nativeAd;
        if (nativeAd == null)
            return;

        // Inflate the native ad layout and look up each of its required views
        View adLayout = activity.getLayoutInflater().inflate(R.layout.item_nat_layout, null, false);
        // missingId is advanced just before each lookup, so when a lookup returns null control
        // falls out of the nesting to the throw with that view's id; for example, a layout lacking
        // ad_body throws naming ad_body.
        int missingId = R.id.ad_app_icon;
        ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(adLayout, R.id.ad_app_icon);
        if (adAppIcon != null) {
            missingId = R.id.ad_body;
            TextView adBody = (TextView) ViewBindings.findChildViewById(adLayout, R.id.ad_body);
            if (adBody != null) {
                missingId = R.id.ad_call_to_action;
                AppCompatButton adCallToAction = (AppCompatButton) ViewBindings.findChildViewById(adLayout, R.id.ad_call_to_action);
                if (adCallToAction != null) {
                    missingId = R.id.ad_headline;
                    TextView adHeadline = (TextView) ViewBindings.findChildViewById(adLayout, R.id.ad_headline);
                    if (adHeadline != null) {
                        missingId = R.id.ad_icon;
                        // ad_icon only has to exist; it is not bound to the ad view.
                        if ((ImageView) ViewBindings.findChildViewById(adLayout, R.id.ad_icon) != null) {
                            NativeAdView nativeAdView = (NativeAdView) adLayout;

                            nativeAdView.setHeadlineView(adHeadline);
                            nativeAdView.setBodyView(adBody);
                            nativeAdView.setIconView(adAppIcon);
                            nativeAdView.setCallToActionView(adCallToAction);

                            adHeadline.setText(nativeAd.d());

                            // A missing body keeps its space (INVISIBLE), while a missing icon
                            // collapses (GONE).
                            if (nativeAd.b() == null)
                                adBody.setVisibility(View.INVISIBLE);
                            else {
                                adBody.setVisibility(View.VISIBLE);
                                adBody.setText(nativeAd.b());
                            }

                            if (nativeAd.e() != null && nativeAd.e().b != null) {
                                adAppIcon.setImageDrawable(nativeAd.e().b);
                                adAppIcon.setVisibility(View.VISIBLE);
                            } else
                                adAppIcon.setVisibility(View.GONE);

                            adCallToAction.setText(nativeAd.c());

                            // The ad is attached only after every asset view has been registered
                            // and filled.
                            nativeAdView.setNativeAd(nativeAd);
                            adContainer.removeAllViews();
                            adContainer.addView(nativeAdView);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = adLayout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads the config rather than the cached bean, so a placement that was disabled or went over
     * its limits after loading reports not ready; expiry is not checked here.
     */
    public static boolean isAdReady(int placementId) {
        WineBean wineBean = WineConfigKt.loadWineConfig(placementId);
        return wineBean.enabled
                && wineBean.adUnitId.length() > 0
                && loadedAds.containsKey(wineBean.id)
                && PrefStore.canShowAd(wineBean.id, wineBean.showLimit, wineBean.clickLimit);
    }

    public static void loadAd(WineBean wineBean) {
        // The in-flight guard blocks a second request for the same id until the first one fails or
        // succeeds.
        if (!loadingAds.containsKey(wineBean.id)) {
            e_2 adRequest = new e_2(new e_2.a_2());
            // The id is marked before the request is sent, so any call made while this request is
            // pending is ignored.
            loadingAds.put(wineBean.id, wineBean);
            i5.a_2.b(WineApplication.Companion.getInstance(), wineBean.adUnitId, adRequest, new i5.b_2() {
                @Override
                public void p(k_2 error) {
                    loadingAds.remove(wineBean.id);
                    // retryOnFail is cleared before retrying, so each bean gets at most one retry;
                    // loadingAds was already cleared above, so the retry passes the guard.
                    if (wineBean.retryOnFail) {
                        wineBean.retryOnFail = false;
                        loadAd(wineBean);
                    }
                }

                @Override
                public void t(i5.a_2 interstitialAd) {
                    loadingAds.remove(wineBean.id);
                    wineBean.interstitialAd = interstitialAd;
                    // isExpired later compares against this load time.
                    wineBean.loadTime = System.currentTimeMillis();
                    loadedAds.put(wineBean.id, wineBean);
                }
            });
        }
    }

    /**
     * Works the same as loadAdById, except the config is parsed from configJson.
     */
    public static void loadAdByPlacement(String configJson, int placementId) {
        WineBean wineBean = WineConfigKt.parseWineConfig(configJson, placementId);
        if (wineBean.enabled
                && wineBean.adUnitId.length() > 0
                && PrefStore.canShowAd(wineBean.id, wineBean.showLimit, wineBean.clickLimit)) {
            // A null entry or a cached ad still inside the expiry window ends the call; an expired
            // one is dropped so loadAd can replace it.
            if (loadedAds.containsKey(wineBean.id)) {
                WineBean loadedBean = loadedAds.get(wineBean.id);
                if (loadedBean == null || !isExpired(loadedBean.loadTime))
                    return;
                loadedAds.remove(wineBean.id);
            }
            loadAd(wineBean);
        }
    }

    public static void loadAdById(int placementId) {
        WineBean wineBean = WineConfigKt.loadWineConfig(placementId);
        if (wineBean.enabled
                && wineBean.adUnitId.length() > 0
                && PrefStore.canShowAd(wineBean.id, wineBean.showLimit, wineBean.clickLimit)) {
            if (loadedAds.containsKey(wineBean.id)) {
                WineBean loadedBean = loadedAds.get(wineBean.id);
                if (loadedBean == null || !isExpired(loadedBean.loadTime))
                    return;
                loadedAds.remove(wineBean.id);
            }
            loadAd(wineBean);
        }
    }

    /**
     * A disabled placement hides the container. Otherwise, with an ad unit id set and limits
     * allowing, a placement that is neither cached nor loading starts a native request, and a
     * cached but expired one is dropped and requested again through recursion.
     */
    public static void showNativeAd(WineBean wineBean,
                                    Context context,
                                    FrameLayout adContainer) {
        if (!wineBean.enabled) {
            if (adContainer != null)
                adContainer.setVisibility(View.GONE);
            return;
        }

        // The else below pairs with the inner cache check, so it runs only when the unit id is
        // set, limits allow and an entry is cached.
        if (wineBean.adUnitId.length() > 0
                && PrefStore.canShowAd(wineBean.id, wineBean.showLimit, wineBean.clickLimit))
            if (!loadedAds.containsKey(wineBean.id)) {
                if (!loadingAds.containsKey(wineBean.id)) {
                    loadingAds.put(wineBean.id, wineBean);

                    String adUnitId = wineBean.adUnitId;
                    n_2 clientApi = p_2.f.b;
                    g0_2 adLoaderBuilder = new j_2(clientApi, context, adUnitId, new ku()).d(context, false);
                    try {
                        // A RemoteException while adding the load listener is logged, and the
                        // build continues without that listener.
                        adLoaderBuilder.u3(new fx(new NativeAdLoadedListener(wineBean)));
                    } catch (RemoteException e) {
                        q30.h("Failed to add google native ad listener", e);
                    }

                    y4.c_2 adListener = new y4.c_2() {

                        @Override
                        public void b(k_2 loadAdError) {
                            // On failure the id is freed and, if retryOnFail is still set, the
                            // flag is cleared and showNativeAd is called once more with the same
                            // arguments.
                            loadingAds.remove(wineBean.id);
                            if (wineBean.retryOnFail) {
                                wineBean.retryOnFail = false;
                                showNativeAd(wineBean, context, adContainer);
                            }
                        }

                        @Override
                        public void c() {
                            m5.c_2 nativeAd = wineBean.nativeAd;
                            y4.p_2 responseInfo;
                            y4.i_2 adapterInfo;
                            String adSourceName;
                            // The source name falls back to an empty string when the ad, its
                            // response info or its adapter info is null, so AdLoadReporter gets a
                            // non-null name.
                            if (nativeAd != null && (responseInfo = nativeAd.f()) != null
                                    && (adapterInfo = responseInfo.c) != null) {
                                adSourceName = adapterInfo.a.y;
                            } else {
                                adSourceName = null;
                            }
                            if (adSourceName == null)
                                adSourceName = "";
                            if (wineBean.nativeAd != null)
                                wineBean.nativeAd.g(new AdLoadReporter(wineBean, adSourceName));
                            // Setting shown stops a pending ready callback from binding this ad
                            // again.
                            wineBean.shown = true;
                            PrefStore.recordShow(wineBean.id);
                        }

                        @Override
                        public void e() {
                            // A click is recorded, a() is called on the native ad, the cache entry
                            // is dropped and a fresh ad is requested at once for the same
                            // placement and container.
                            PrefStore.recordClick(wineBean.id);
                            if (wineBean.nativeAd != null)
                                wineBean.nativeAd.a();
                            loadedAds.remove(wineBean.id);
                            showNativeAdById(wineBean.id, context, adContainer);
                        }

                        @Override
                        public void L() {}
                    };
                    try {
                        adLoaderBuilder.R3(new v3_2(adListener));
                    } catch (RemoteException e) {
                        q30.h("Failed to set AdListener.", e);
                    }

                    y4.d_2 adLoader;
                    try {
                        // If building throws, the failure is logged and a loader over new d3_2(new
                        // e3_2()) is used instead, so the request below still runs.
                        adLoader = new y4.d_2(context, adLoaderBuilder.d());
                    } catch (RemoteException e) {
                        q30.e("Failed to build AdLoader.", e);
                        adLoader = new y4.d_2(context, new d3_2(new e3_2()));
                    }

                    adLoader.a(new e_2(new e_2.a_2()));
                }
            } else if (wineBean.enabled && wineBean.adUnitId.length() > 0
                    && loadedAds.containsKey(wineBean.id)
                    && isExpired(loadedAds.get(wineBean.id).loadTime)) {
                // After removal, the recursive call takes the uncached branch above and requests a
                // new ad.
                loadedAds.remove(wineBean.id);
                showNativeAd(wineBean, context, adContainer);
            }
    }

    /**
     * First starts or refreshes loading, then binds at once if an ad is cached. An expired entry
     * is removed by that first call, so this method then stores a pending callback instead.
     */
    public static void showAd(final int placementId, Activity activity, FrameLayout container) {
        showNativeAdById(placementId, activity, container);
        if (loadedAds.containsKey(placementId)) {
            populateAdView(placementId, activity, container);
        } else {
            pendingReadyCallback =
                    () -> {
                        WineBean wineBean;
                        // The callback binds only a cached ad whose shown flag is still false, and
                        // it clears itself only after binding, so a run that finds nothing stays
                        // pending.
                        if (loadedAds.containsKey(placementId)
                                && null != (wineBean = loadedAds.get(placementId))
                                && !wineBean.shown) {
                            populateAdView(placementId, activity, container);
                            pendingReadyCallback = null;
                        }
                    };
        }
    }

    /**
     * The container is emptied before the cached ad is released and removed from the map. A pending
     * ready callback is dropped so it no longer holds the paused screen; its onResume calls showAd again.
     */
    public static void removeAd(int placementId, FrameLayout container) {
        container.removeAllViews();
        pendingReadyCallback = null;
        WineBean wineBean = loadedAds.get(placementId);
        if (wineBean != null && wineBean.nativeAd != null)
            wineBean.nativeAd.a();
        loadedAds.remove(wineBean != null ? wineBean.id : null);
    }

    /**
     * callback runs directly whenever no interstitial is shown: the placement is disabled, the
     * unit id is empty, nothing is cached, limits are reached, or the cached ad has expired, in
     * which case it is also removed without starting a new load. When a fresh ad is shown,
     * FullScreenAdCallback runs callback on dismissal or show failure.
     */
    public static void showInterstitialAd(final int placementId,
                                          BaseActivity activity,
                                          kotlin.jvm.functions.Function0<?> callback) {
        WineBean config = WineConfigKt.loadWineConfig(placementId);
        if (config.enabled && config.adUnitId.length() > 0) {
            if (loadedAds.containsKey(config.id)
                    && PrefStore.canShowAd(config.id, config.showLimit, config.clickLimit)) {
                WineBean loadedBean = loadedAds.get(config.id);
                if (loadedBean == null || !isExpired(loadedBean.loadTime)) {
                    if (loadedBean != null && loadedBean.interstitialAd != null) {
                        // The full-screen callback is set before f(activity) shows the ad, so the
                        // ad's events are routed to it.
                        loadedBean.interstitialAd.c(new FullScreenAdCallback(config, callback, loadedBean));
                        loadedBean.interstitialAd.f(activity);
                    }
                    return;
                }
                loadedAds.remove(config.id);
            }
        }
        callback.invoke();
    }

    // Loaded ads are considered stale after 50 minutes
    public static boolean isExpired(long loadedTimestamp) {
        // An ad loaded 3,000,001 ms ago is expired, while one loaded exactly 3,000,000 ms ago is
        // not, because the test is strictly greater.
        return System.currentTimeMillis() - loadedTimestamp > 3000000L;
    }

    /**
     * Looks up the config for placementId on every call and passes it to showNativeAd.
     */
    public static void showNativeAdById(int placementId, Context context, FrameLayout adContainer) {
        showNativeAd(WineConfigKt.loadWineConfig(placementId), context, adContainer);
    }

    /**
     * Type of pendingReadyCallback; showAd supplies it as a lambda.
     */
    @FunctionalInterface
    public interface AdReadyCallback {
        void onReady();
    }
}
