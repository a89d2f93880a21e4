/*
 * Checks the main screen's tabs. Covered are the stored server's name and flag, the texts, icons
 * and enabled controls for each connection state, the traffic speeds, the way from the server row
 * to the server list below and at level 12, and the settings tab. Each test builds the activity
 * itself through start, and end tears down whatever c still holds.
 */
package mainscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import app.deviceinfo.VpnStateManager;
import bradatro.suhu.apps.vpn.wine.R;
import bradatro.suhu.apps.vpn.wine.activity.line.WineLineActivity;
import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;
import testing.WineTestBase;
import z3.h_2;

public class HomeTabsTest extends WineTestBase {
    private ActivityController<WineMainActivity> c;
    private WineMainActivity m;

    @After
    public void end() {
        // c is null when a test never started the screen or has already destroyed it.
        if (c != null) c.pause().stop().destroy();
    }

    private void start() {
        c = Robolectric.buildActivity(WineMainActivity.class).setup();
        idle();
        m = c.get();
    }

    private String text(int id) {
        return ((TextView) m.findViewById(id)).getText().toString();
    }

    private int vis(int id) {
        return m.findViewById(id).getVisibility();
    }

    private void flag(int fg, int res) {
        prefs.edit().putInt("wine_fg", fg).commit();
        // Pausing and resuming makes the home tab read wine_fg again, so one activity can check
        // several flags.
        c.pause().resume();
        idle();
        ImageView flag = m.findViewById(R.id.iv_home_flag);
        assertEquals(res, shadowOf(flag.getDrawable()).getCreatedFromResId());
    }

    @Test // The stored server's name and flag on the home tab
    public void serverNameAndFlag() {
        prefs.edit().putString("wine_ne", "United States").commit();
        start();
        assertEquals("United States", text(R.id.tv_home_name));
        flag(1, R.drawable.wine_fg_us);
        flag(2, R.drawable.wine_fg_uk);
        // Values 1, 2 and 5 map to the US, UK and fast drawables.
        flag(5, R.drawable.wine_fg_fast);
    }

    @Test // Each connection state's texts, labels, icons and enabled controls; traffic speeds
    public void statesAndSpeeds() {
        ShadowChoreographer.setPaused(true);
        start();
        h_2[] states = {h_2.Connecting, h_2.Connected, h_2.Stopping, h_2.Stopped, h_2.Connecting, h_2.Idle};
        int[] texts = {R.string.connecting, R.string.connected, R.string.disconnecting, R.string.disconnect,
                R.string.connecting, R.string.disconnect};
        // Each string gives the visibility of the five views in ids, in order, with 'V' for
        // visible and '-' for gone; for Connected, "V--V-" shows only tv_home_on and iv_btn_con.
        String[] shown = {"VVV--", "V--V-", "VVV--", "-V--V", "VVV--", "-V--V"};
        int[] ids = {R.id.tv_home_on, R.id.tv_home_off, R.id.iv_btn_ing, R.id.iv_btn_con, R.id.iv_btn_disc};
        for (int i = 0; i < states.length; i++) {
            VpnStateManager.stateLiveData.setValue(states[i]);
            idle();
            assertEquals(m.getString(texts[i]), text(R.id.tv_home_state));
            for (int j = 0; j < ids.length; j++)
                assertEquals(states[i] + " " + j, shown[i].charAt(j) == 'V' ? View.VISIBLE : View.GONE, vis(ids[j]));
            // Controls are enabled exactly when one of the connect and disconnect buttons shows.
            // With "VVV--" during Connecting both are gone, so cl_btn, the server row and both
            // tabs are disabled.
            boolean enabled = shown[i].charAt(3) != shown[i].charAt(4);
            for (int id : new int[] {R.id.cl_btn, R.id.ll_home_chose_service, R.id.ll_home, R.id.ll_settings})
                assertEquals(enabled, m.findViewById(id).isEnabled());
        }
        VpnStateManager.eventLiveData.setValue(new y3.d_2(1500, 2500000));
        idle();
        // The expected texts use decimal units: 1,500 becomes 1.50 kB/s and 2,500,000 becomes 2.50
        // MB/s.
        assertEquals("1.50 kB/s", text(R.id.tv_home_upload));
        assertEquals("2.50 MB/s", text(R.id.tv_home_down));
        // Leaving while connecting stops the pulse, whose frames would write into the gone view.
        VpnStateManager.stateLiveData.setValue(h_2.Connecting);
        idle();
        c.pause().stop().destroy();
        // Clearing c keeps end from tearing the destroyed activity down a second time.
        c = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test // Below level 12 no speed-test row, and the server row opens the server list at once
    public void chooseServerDirect() {
        chooseServer(10, View.GONE, 0);
    }

    @Test // At level 12 the speed-test row shows and the server row goes through interstitial 12
    public void chooseServerThroughAd() {
        // Puts interstitial 12's settings under in_int, so at level 12 the server row can show it
        // before opening the list.
        prefs.edit().putString("in_int", "{\"wine_id\":\"u-in\",\"wine_sh\":9,\"wine_clk\":3}").commit();
        chooseServer(12, View.VISIBLE, 1);
    }

    private void chooseServer(int lvl, int speedRow, int adShows) {
        level(lvl);
        start();
        assertEquals(speedRow, vis(R.id.ll_home_speed_test));
        m.findViewById(R.id.ll_home_chose_service).performClick();
        idle();
        // The list is started for a result, which is how a pick later reaches main.
        Intent next = shadowOf(m).getNextStartedActivityForResult().intent;
        assertEquals(WineLineActivity.class.getName(), next.getComponent().getClassName());
        // xter_12_show stays 0 below level 12 and is 1 when the ad ran first.
        assertEquals(adShows, prefs.getInt("xter_12_show", 0));
    }

    @Test // The settings tab shows the version and its privacy row opens the browser
    public void settings() {
        start();
        m.findViewById(R.id.ll_settings).performClick();
        idle();
        assertEquals("V3.0.0", text(R.id.tv_version));
        m.findViewById(R.id.ll_settings_privacy).performClick();
        // The privacy link is started through the application context, so it is read from the
        // application's shadow.
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://vpnapp.example/privacy.php", browser.getDataString());
    }
}
