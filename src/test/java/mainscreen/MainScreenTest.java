/*
 * Covers the main activity: tab switching and highlighting, swallowed back presses, the home
 * native ad, the first-run overlay at level 12, and the connect and disconnect countdowns with and
 * without their interstitial. Countdowns are driven by advancing the main looper in 100 ms slices.
 * Every activity built is collected, so end can tear all of them down.
 */
package mainscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import app.deviceinfo.VpnStateManager;
import app.nativead.NativeAdManager;
import bradatro.suhu.apps.vpn.wine.R;
import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;
import bradatro.suhu.apps.vpn.wine.activity.main.WineResultActivity;
import testing.WineTestBase;
import z3.h_2;

public class MainScreenTest extends WineTestBase {
    /**
     * A list rather than one field, because firstRunOverlay builds a fresh activity on each pass.
     */
    private final List<ActivityController<WineMainActivity>> built = new ArrayList<>();

    @After
    public void end() {
        for (ActivityController<WineMainActivity> c : built) c.pause().stop().destroy();
    }

    private WineMainActivity start() {
        built.add(Robolectric.buildActivity(WineMainActivity.class).setup());
        idle();
        return built.get(built.size() - 1).get();
    }

    private void ad(String key) {
        // The unit id comes from the key, so home_nat gives u-home_nat, which the native test then
        // expects as the headline.
        prefs.edit().putString(key, "{\"wine_id\":\"u-" + key + "\",\"wine_sh\":9,\"wine_clk\":3}").commit();
    }

    private static void tab(WineMainActivity m, boolean home) {
        int on = m.getColor(R.color.home_choose_c), off = m.getColor(R.color.home_unchoose_c);
        assertEquals(home ? on : off, ((TextView) m.findViewById(R.id.tv_home)).getCurrentTextColor());
        assertEquals(home ? off : on, ((TextView) m.findViewById(R.id.tv_settings)).getCurrentTextColor());
        assertEquals(home, m.homeFragment.isVisible());
        // settingsFragment stays null until the settings tab is first opened, so null counts as
        // not visible.
        assertEquals(!home, m.settingsFragment != null && m.settingsFragment.isVisible());
    }

    @Test // Tabs switch and highlight, back is swallowed, native ad 20 shows, no overlay below 12
    public void tabsBackAndNativeAd() {
        prefs.edit().putBoolean("IsFirstOpen", true).commit();
        ad("home_nat");
        WineMainActivity m = start();
        tab(m, true);
        m.findViewById(R.id.ll_settings).performClick();
        idle();
        tab(m, false);
        m.findViewById(R.id.ll_home).performClick();
        idle();
        tab(m, true);
        m.getOnBackPressedDispatcher().onBackPressed();
        // A back press on the home tab must leave the activity open.
        assertFalse(m.isFinishing());
        // IsFirstOpen alone does not show the overlay below level 12.
        assertEquals(View.GONE, m.findViewById(R.id.ll_guide).getVisibility());
        FrameLayout frame = m.findViewById(R.id.frame_native);
        assertEquals("u-home_nat", ((TextView) frame.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test // First-run overlay at level 12; the close button only dismisses, a click on it connects
    public void firstRunOverlay() {
        level(12);
        for (int id : new int[] {R.id.iv_home_close, R.id.ll_guide}) {
            prefs.edit().putBoolean("IsFirstOpen", true).commit();
            WineMainActivity m = start();
            View guide = m.findViewById(R.id.ll_guide);
            assertEquals(View.VISIBLE, guide.getVisibility());
            // Captured so the close pass can check that dismissing leaves the state untouched.
            h_2 before = VpnStateManager.stateLiveData.getValue();
            m.findViewById(id).performClick();
            idle();
            boolean connect = id == R.id.ll_guide;
            assertEquals(View.GONE, guide.getVisibility());
            assertFalse(prefs.getBoolean("IsFirstOpen", true));
            assertEquals(connect ? h_2.Connecting : before, VpnStateManager.stateLiveData.getValue());
            // Only the overlay click starts an activity for a result, together with the move to
            // Connecting.
            assertEquals(connect, shadowOf(m).getNextStartedActivityForResult() != null);
        }
    }

    @Test // Connect countdown with interstitial 15 ready: nothing before the 6th second, then ad and 106
    public void connectAdReady() {
        countdown(false, true);
    }

    @Test // Connect countdown without the ad: result 106 when the 20 s run out
    public void connectNoAd() {
        countdown(false, false);
    }

    @Test // Disconnect countdown with interstitial 14 ready: ad, then 107
    public void disconnectAdReady() {
        countdown(true, true);
    }

    @Test // Disconnect countdown without the ad: result 107 when the 20 s run out
    public void disconnectNoAd() {
        countdown(true, false);
    }

    private void countdown(boolean disconnect, boolean ready) {
        ShadowChoreographer.setPaused(true);
        int adId = disconnect ? 14 : 15;
        if (ready) {
            // Ids 14 and 15 are set up under guide_one_int and guide_two_int and loaded in
            // advance, so the countdown finds them ready.
            ad(disconnect ? "guide_one_int" : "guide_two_int");
            NativeAdManager.loadAdById(adId);
            idle();
        }
        WineMainActivity m = start();
        if (disconnect) {
            m.setConnectionState(h_2.Connected);
            // For a disconnect, toggleVpn moves from Connected to Stopping. For a connect with
            // connectRequested set, reporting Connected still leaves the shared state at
            // Connecting while the countdown runs, as the assertion below requires.
            m.toggleVpn();
        } else {
            m.connectRequested = true;
            m.setConnectionState(h_2.Connected);
        }
        assertEquals(disconnect ? h_2.Stopping : h_2.Connecting, VpnStateManager.stateLiveData.getValue());
        idle();
        // At 4.5 s neither variant may have left yet.
        advance(4500);
        assertNull(shadowOf(m).getNextStartedActivity());
        if (!ready) {
            advance(15000);
            assertNull(shadowOf(m).getNextStartedActivity());
        }
        // With the ad, one more second (5.5 s in total) shows it and opens the result; without it,
        // 20.5 s in total passes the 20 s limit.
        advance(1000);
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(WineResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(disconnect ? 107 : 106, VpnStateManager.notifyId);
        assertEquals(ready ? 1 : 0, prefs.getInt("xter_" + adId + "_show", 0));
        // The timer field is cleared once the countdown has handed off to the result screen.
        assertNull(m.countDownTimer);
    }

    private static void advance(long ms) {
        // ms is rounded up to whole slices, so advance(4500) runs 45 idle steps of 100 ms.
        for (long t = 0; t < ms; t += 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
