/*
 * Drives the server list, the result screen and both guide screens through Robolectric. Server and
 * ad settings go in through prefs, and a loopback socket serves as the VPN endpoint. Timed flows
 * are run by advancing the main looper in 100 ms slices. Most steps end in assertLeftTo, which
 * checks the next started screen and that the current one is finishing.
 */
package flow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ServiceAdapter;
import app.deviceinfo.VpnStateManager;
import bradatro.suhu.apps.vpn.wine.R;
import bradatro.suhu.apps.vpn.wine.activity.line.WineLineActivity;
import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;
import bradatro.suhu.apps.vpn.wine.activity.main.WineResultActivity;
import bradatro.suhu.apps.vpn.wine.core.gid.WineGuideOe;
import bradatro.suhu.apps.vpn.wine.core.gid.WineGuideTo;
import com.google.gson.JsonParser;
import core.AppCore;
import java.io.FileReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowVpnService;
import testing.WineTestBase;
import y3.d_2;
import z3.h_2;

public class FlowScreensTest extends WineTestBase {
    /**
     * Opened by listen and closed after each test, so no port stays bound into the next one.
     */
    private ServerSocket server;

    @After
    public void close() throws Exception {
        if (server != null) server.close();
    }

    // Rows from prefs, a pick stores the server, returns RESULT_OK and main connects to it.
    @Test
    public void serverListPickIsStoredAndApplied() throws Exception {
        String port = String.valueOf(listen());
        String json = JsonParser.parseReader(new FileReader("stubs/remote-config.json")).getAsJsonObject().get("wine_service").toString();
        // Replacing the config's ports 8797 and 8798 with the local port makes every listed server
        // point at the socket opened here.
        prefs.edit().putString("wine_service", json.replace("8797", port).replace("8798", port)).commit();
        ActivityController<WineMainActivity> mc = Robolectric.buildActivity(WineMainActivity.class).setup();
        WineMainActivity main = mc.get();
        // Message 41 to the main handler opens the server list; the test takes the started intent
        // and builds that screen from it.
        main.handler.sendEmptyMessage(41);
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<WineLineActivity> lc = Robolectric.buildActivity(WineLineActivity.class, intent).setup();
        RecyclerView rv = lc.get().findViewById(R.id.rv_service);
        assertEquals(3, rv.getAdapter().getItemCount());
        // RecyclerView only creates view holders during layout, so it is measured and laid out at
        // 480 × 800 before row 2 can be looked up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        ServiceAdapter.Holder row = (ServiceAdapter.Holder) rv.findViewHolderForAdapterPosition(2);
        assertEquals("United Kingdom", row.name.getText().toString());
        assertEquals(R.drawable.wine_fg_uk, shadowOf(row.flag.getDrawable()).getCreatedFromResId());
        row.itemView.performClick();
        assertEquals("United Kingdom", prefs.getString("wine_ne", ""));
        assertEquals(2, prefs.getInt("wine_fg", 0));
        assertEquals("127.0.0.1|wine-sample-password|aes-256-gcm", prefs.getString("wine_host", "") + "|" + prefs.getString("wine_pas", "") + "|" + prefs.getString("wine_pol", ""));
        // Both ends of the port range hold the local port, so with port 40123 the expected string
        // is 4012340123.
        assertEquals(port + port, "" + prefs.getInt("wine_ps", 0) + prefs.getInt("wine_pe", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(lc.get()).getResultCode());
        assertTrue(lc.get().isFinishing());
        // A null prepare result means VpnService.prepare asks for no consent, so connecting needs
        // no permission screen.
        ShadowVpnService.setPrepareResult(null);
        // Returning RESULT_OK to main with the list's intent is what makes main connect to the
        // stored server.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> AppCore.state() == h_2.Connected));
        lc.pause().stop().destroy();
        mc.pause().stop().destroy();
    }

    // Empty list shows no rows; return goes to main, back through a ready interstitial 13.
    @Test
    public void serverListEmptyReturnAndBack() {
        prefs.edit().putString("wine_service", "{\"service_line\":[]}").commit();
        ActivityController<WineLineActivity> c = Robolectric.buildActivity(WineLineActivity.class).setup();
        assertNull(((RecyclerView) c.get().findViewById(R.id.rv_service)).getAdapter());
        c.get().findViewById(R.id.iv_return).performClick();
        idle();
        assertLeftTo(c.get(), WineMainActivity.class);
        c.pause().stop().destroy();
        // Level 12 plus an out_int entry makes interstitial 13 available, so the back press shows
        // it once before returning to main.
        level(12);
        ad("out_int", "u13");
        c = Robolectric.buildActivity(WineLineActivity.class).setup();
        idle();
        c.get().getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(1, prefs.getInt("xter_13_show", 0));
        assertLeftTo(c.get(), WineMainActivity.class);
        c.pause().stop().destroy();
    }

    // State text and image by notifyId, speeds while running, return/back to main.
    @Test
    public void resultScreenByNotifyId() {
        int[] texts = {R.string.connection_succeeded, R.string.disconnect, R.string.speed_succeeded};
        int[] images = {R.drawable.wine_res_suc, R.drawable.wine_res_ds, R.drawable.wine_guide_thuder};
        for (int k = 0; k < 3; k++) {
            // notifyId 106, 107 and 108 pick the entries of texts and images at the same index.
            VpnStateManager.notifyId = 106 + k;
            ActivityController<WineResultActivity> c = Robolectric.buildActivity(WineResultActivity.class).setup();
            WineResultActivity a = c.get();
            assertEquals(a.getString(texts[k]), text(a, R.id.tv_result_state));
            assertEquals(images[k], shadowOf(((ImageView) a.findViewById(R.id.iv_result_img)).getDrawable()).getCreatedFromResId());
            // Only 108 shows the up/down row, and without level 12 the speed-test row stays gone.
            assertEquals(k == 2 ? View.VISIBLE : View.GONE, a.findViewById(R.id.ll_result_up_down).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.ll_home_speed_test).getVisibility());
            // Only the first pass marks the VPN as running, and only then does tv_home_down show
            // 3,000,000 formatted plus "/s"; in the other passes it stays empty.
            VpnStateManager.running = k == 0;
            a.h0(0, new d_2(1500, 3_000_000));
            assertEquals(k == 0 ? android.text.format.Formatter.formatFileSize(a, 3_000_000) + "/s" : "", text(a, R.id.tv_home_down));
            // The second pass leaves by back press and the others by the return button; both must
            // land on main.
            if (k == 1) a.getOnBackPressedDispatcher().onBackPressed();
            else a.findViewById(R.id.iv_return).performClick();
            idle();
            assertLeftTo(a, WineMainActivity.class);
            c.pause().stop().destroy();
        }
    }

    // At level 12 the speed-test row reruns connect and the guides with 108.
    @Test
    public void resultSpeedTestRerunsFlow() throws Exception {
        level(12);
        server(listen());
        ShadowVpnService.setPrepareResult(null);
        ActivityController<WineResultActivity> c = Robolectric.buildActivity(WineResultActivity.class).setup();
        // notifyId changes during the click itself, while the connect and the guide start finish
        // on later looper turns, hence waitFor.
        c.get().findViewById(R.id.ll_home_speed_test).performClick();
        assertEquals(108, VpnStateManager.notifyId);
        assertTrue(waitFor(() -> shadowOf(c.get()).peekNextStartedActivity() != null));
        assertEquals(h_2.Connected, AppCore.state());
        assertLeftTo(c.get(), WineGuideOe.class);
        c.pause().stop().destroy();
    }

    // At level 12 the speed-test row pulses while shown, stops once the screen is left and starts again on return.
    @Test
    public void resultPulseStopsOnLeaving() {
        level(12);
        ShadowChoreographer.setPaused(true);
        ActivityController<WineResultActivity> c = Robolectric.buildActivity(WineResultActivity.class).setup();
        AnimatorSet pulse = (AnimatorSet) c.get().speedAnimator.getValue();
        assertTrue(pulse.isRunning());
        // Leaving must stop the same AnimatorSet, and restart plus resume must run it again.
        c.pause().stop();
        assertFalse(pulse.isRunning());
        c.restart().resume();
        assertTrue(pulse.isRunning());
        c.pause().stop().destroy();
    }

    // Each guide counts down with icon and progress to the next screen, or leaves through its ready interstitial after 6 s.
    @Test
    public void guidesCountDownOrShowInterstitial() {
        ShadowChoreographer.setPaused(true);
        // Guide one uses key guide_one_int and id 14 and leads to guide two; guide two uses
        // guide_two_int and id 15 and leads to the result screen.
        guide(WineGuideOe.class, R.id.tv_guide_one_pb, R.id.iv_guide_one_rotate, "guide_one_int", 14, WineGuideTo.class);
        guide(WineGuideTo.class, R.id.tv_guide_two_pb, R.id.iv_guide_two_rotate, "guide_two_int", 15, WineResultActivity.class);
    }

    // Without a running VPN guide two asks permission, starts once Connected; title follows notifyId.
    @Test
    public void guideWaitsForConnection() throws Exception {
        ShadowChoreographer.setPaused(true);
        // 108 selects the speed title; without running set, the guide has to obtain a connection
        // before it counts down.
        VpnStateManager.notifyId = 108;
        server(listen());
        ShadowVpnService.setPrepareResult(null);
        ActivityController<WineGuideTo> c = Robolectric.buildActivity(WineGuideTo.class).setup();
        assertEquals(c.get().getString(R.string.xter_speed), text(c.get(), R.id.tv_guide_two_title));
        assertTrue(waitFor(() -> {
            // step rounds up to whole slices, so each call advances 100 ms; the loop ends once the
            // guide has created its countDownTimer.
            step(20);
            return c.get().countDownTimer != null;
        }));
        assertEquals(h_2.Connected, AppCore.state());
        c.pause().stop().destroy();
    }

    private void guide(Class<? extends Activity> cls, int pb, int rotate, String key, int id, Class<?> next) {
        // Pass 0 runs without an ad and pass 1 with one under key, so both exits of the same guide
        // are checked.
        for (int ready = 0; ready < 2; ready++) {
            if (ready == 1) ad(key, "u" + id);
            VpnStateManager.running = true;
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls).setup();
            Activity a = c.get();
            step(1000);
            float r = a.findViewById(rotate).getRotation();
            // One second in, the icon must be partway through a turn, not resting at 0 or 360
            // degrees.
            assertTrue(r > 1 && r < 359);
            step(3500);
            assertNull(shadowOf(a).getNextStartedActivity());
            assertEquals(0, prefs.getInt("xter_" + id + "_show", 0));
            assertTrue(text(a, pb).matches("[1-9]%"));
            if (ready == 0) {
                // Without an ad nothing may happen up to 19.5 s; the next second reaches 100% and
                // leaves.
                step(15000);
                assertNull(shadowOf(a).getNextStartedActivity());
                step(1000);
                assertEquals("100%", text(a, pb));
            } else {
                // With the ad ready, 6.5 s in total is enough for it to show and for the guide to
                // leave.
                step(2000);
            }
            assertEquals(ready, prefs.getInt("xter_" + id + "_show", 0));
            assertLeftTo(a, next);
            c.pause().stop().destroy();
        }
    }

    private int listen() throws Exception {
        // Port 0 lets the system choose any free port, bound to loopback only, with a backlog of
        // 5.
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        return server.getLocalPort();
    }

    private void server(int port) {
        prefs.edit().putString("wine_host", "127.0.0.1").putInt("wine_ps", port).putInt("wine_pe", port).commit();
    }

    private void ad(String key, String unit) {
        prefs.edit().putString(key, "{\"wine_id\":\"" + unit + "\",\"wine_sh\":10,\"wine_clk\":3}").commit();
    }

    private static void step(long ms) {
        // ms is rounded up to whole 100 ms slices: step(20) advances 100 ms and step(4500) runs 45
        // slices.
        for (long t = 0; t < ms; t += 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void assertLeftTo(Activity a, Class<?> next) {
        assertEquals(next.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
