/*
 * Exercises the ad manager against a local backend. The first test covers interstitial readiness
 * by level and by caps, show counting, follow-ups on dismissal, and expiry. The second covers
 * native display, click reload and removal on pause. Ad settings are written to prefs as JSON
 * before each load, and both tests end by polling the backend until a revenue event for the unit
 * arrives.
 */
package flow;

import static org.junit.Assert.*;

import android.widget.FrameLayout;
import android.widget.TextView;

import app.nativead.NativeAdManager;
import backend.WineBackend;
import bradatro.suhu.apps.vpn.wine.R;
import bradatro.suhu.apps.vpn.wine.activity.line.WineLineActivity;
import bradatro.suhu.apps.vpn.wine.activity.main.WineResultActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import testing.WineTestBase;
import wine.bean.WineBean;

public class FlowAdsTest extends WineTestBase {
    private WineBackend backend;
    private int followUps;

    @Before
    public void startBackend() throws Exception {
        // Each test starts its own backend on port 8797 and stops it afterwards, so revenue events
        // from one test never reach the next.
        backend = WineBackend.start(8797);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    // Interstitial readiness and caps, show counting, follow-up on dismissal, reload of 12, expiry, revenue.
    @Test
    public void interstitialCapsShowAndExpiry() {
        level(12);
        ad("in_int", "u12");
        assertFalse(NativeAdManager.isAdReady(12));
        NativeAdManager.loadAdById(12);
        idle();
        assertTrue(NativeAdManager.isAdReady(12));
        level(10);
        assertFalse(NativeAdManager.isAdReady(12));
        level(12);
        String[] caps = {"xter_12_show", "10", "xter_12_click", "3", "xter_total_show_count", "60", "xter_total_click_count", "15"};
        for (int i = 0; i < caps.length; i += 2) {
            prefs.edit().putInt(caps[i], Integer.parseInt(caps[i + 1])).commit();
            // With any one counter at its limit, the ad must be blocked.
            assertFalse(caps[i], NativeAdManager.isAdReady(12));
            // Raising wine_total_sh and wine_total_clk to 61 and 16 lifts only the total caps. The
            // total counters (i = 4, 6) therefore pass again, while the per-unit ones (i = 0, 2),
            // capped by wine_sh 10 and wine_clk 3 in the ad JSON, stay blocked.
            prefs.edit().putInt("wine_total_sh", 61).putInt("wine_total_clk", 16).commit();
            assertEquals(i > 3, NativeAdManager.isAdReady(12));
            // Clearing also wipes the level and the ad entry, so both are written again before the
            // next pair.
            prefs.edit().clear().commit();
            level(12);
            ad("in_int", "u12");
        }
        ActivityController<WineLineActivity> c = Robolectric.buildActivity(WineLineActivity.class).setup();
        NativeAdManager.showInterstitialAd(12, c.get(), () -> ++followUps);
        // The follow-up waits for the ad to be dismissed on the looper, not for the call to
        // return.
        assertEquals(0, followUps);
        idle();
        assertEquals(1, followUps);
        assertEquals(1, prefs.getInt("xter_12_show", 0));
        assertEquals(1, prefs.getInt("xter_total_show_count", 0));
        // Interstitial 12 is loaded again after a show, so it is ready straight away.
        assertTrue(NativeAdManager.isAdReady(12));
        // Ages the cached ad so the next show finds it expired: the entry is dropped, the
        // follow-up runs at once and no show is counted.
        NativeAdManager.loadedAds.get(12).loadTime -= 3_000_001L;
        NativeAdManager.showInterstitialAd(12, c.get(), () -> ++followUps);
        assertEquals(2, followUps);
        assertFalse(NativeAdManager.loadedAds.containsKey(12));
        idle();
        assertEquals(1, prefs.getInt("xter_12_show", 0));
        assertTrue(waitFor(() -> backend.revenueEvents().toString().contains(
                "\"ad_unit_id\":\"u12\",\"position\":\"12\",\"format\":\"interstitial\",\"source\":\"stand-in\"")));
        c.pause().stop().destroy();
    }

    // Native ad loads once, fills the screen's frame, counts a show, is removed on pause; a click counts and reloads; revenue.
    @Test
    public void nativeShowClickAndRemove() {
        ad("result_nat", "u23");
        ActivityController<WineResultActivity> c = Robolectric.buildActivity(WineResultActivity.class).setup();
        idle();
        FrameLayout frame = c.get().findViewById(R.id.frame_native);
        assertEquals(1, frame.getChildCount());
        assertEquals("u23", ((TextView) frame.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(1, prefs.getInt("xter_23_show", 0));
        WineBean loaded = NativeAdManager.loadedAds.get(23);
        // A second display request reuses the cached ad instead of loading another.
        NativeAdManager.showNativeAdById(23, c.get(), frame);
        idle();
        assertSame(loaded, NativeAdManager.loadedAds.get(23));
        frame.findViewById(R.id.ad_call_to_action).performClick();
        idle();
        assertEquals(1, prefs.getInt("xter_23_click", 0));
        assertNotSame(loaded, NativeAdManager.loadedAds.get(23));
        assertNotNull(NativeAdManager.loadedAds.get(23));
        c.pause();
        assertEquals(0, frame.getChildCount());
        assertFalse(NativeAdManager.loadedAds.containsKey(23));
        assertTrue(waitFor(() -> backend.revenueEvents().toString().contains(
                "\"ad_unit_id\":\"u23\",\"position\":\"23\",\"format\":\"native\",\"source\":\"stand-in\"")));
        c.stop().destroy();
    }

    private void ad(String key, String unit) {
        prefs.edit().putString(key, "{\"wine_id\":\"" + unit + "\",\"wine_sh\":10,\"wine_clk\":3}").commit();
    }
}
