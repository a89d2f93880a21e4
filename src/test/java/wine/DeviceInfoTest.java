/*
 * Checks the device checks in AppUtils, DeviceIdProvider, TextUtils2.take, the fields of
 * WineNetManager.buildDeviceInfo, and the level report the main screen sends. device sets the SIM
 * operator, the SIM state and the default locale through ShadowTelephonyManager and Locale.
 * mainScreen opens the screen, waits for the expected level, then opens the settings tab to show
 * the screen still works. The default locale is restored and the backend stopped after each test.
 */
package wine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.gson.JsonObject;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;

import app.deviceinfo.AppUtils;
import app.deviceinfo.DeviceIdProvider;
import backend.WineBackend;
import bradatro.suhu.apps.vpn.wine.R;
import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;
import testing.WineTestBase;
import util.text.TextUtils2;
import wine.net.WineNetManager;

public class DeviceInfoTest extends WineTestBase {
    /**
     * Captured when the test instance is made, before any test changes the default.
     */
    private final Locale locale = Locale.getDefault();
    private ShadowTelephonyManager tm;
    private WineBackend backend;

    @Before
    public void setUpDevice() {
        tm = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
    }

    @After
    public void restore() {
        Locale.setDefault(locale);
        if (backend != null) backend.stop();
    }

    private void device(String operator, int simState, Locale l) {
        tm.setSimOperator(operator);
        tm.setSimState(simState);
        Locale.setDefault(l);
    }

    private void mainScreen(Integer expected) {
        ActivityController<WineMainActivity> c = Robolectric.buildActivity(WineMainActivity.class).setup();
        // With a level given, waits up to about five seconds for the report to store it.
        if (expected != null) assertTrue(waitFor(() -> prefs.getInt("XTerLevel", 0) == expected));
        long end = System.currentTimeMillis() + 500;
        // With no level given, waitFor serves only as a 500 ms pause and its result is ignored.
        if (expected == null) waitFor(() -> System.currentTimeMillis() > end);
        idle();
        // Opening settings must add the fragment tagged settingsFragment and leave the activity
        // running.
        c.get().findViewById(R.id.ll_settings).performClick();
        idle();
        assertNotNull(c.get().getSupportFragmentManager().findFragmentByTag("settingsFragment"));
        assertFalse(c.get().isFinishing());
        c.pause().stop().destroy();
    }

    // AppUtils SIM/operator/language rules, DeviceIdProvider, TextUtils2.take.
    @Test
    public void publicHelpers() {
        // An empty operator and each of these codes count as allowed; 20801 does not.
        for (String op : new String[] {"", "31026", "46001", "25001", "418", "432", "525", "454"}) {
            tm.setSimOperator(op);
            assertTrue(op, AppUtils.hasAllowedSimOperator());
        }
        tm.setSimOperator("20801");
        assertFalse(AppUtils.hasAllowedSimOperator());
        tm.setSimState(TelephonyManager.SIM_STATE_READY);
        assertTrue(AppUtils.isSimReady());
        tm.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertFalse(AppUtils.isSimReady());
        Locale.setDefault(Locale.TRADITIONAL_CHINESE);
        assertTrue(AppUtils.isChineseLanguage());
        Locale.setDefault(Locale.US);
        assertFalse(AppUtils.isChineseLanguage());

        // The first call makes a non-empty id and stores it under DeviceId. Later calls return the
        // stored value, even one written elsewhere, as kept shows.
        String id = DeviceIdProvider.INSTANCE.invoke();
        assertFalse(id.isEmpty());
        assertEquals(id, DeviceIdProvider.INSTANCE.invoke());
        assertEquals(id, prefs.getString("DeviceId", ""));
        prefs.edit().putString("DeviceId", "kept").commit();
        assertEquals("kept", DeviceIdProvider.INSTANCE.invoke());

        // take keeps the first n characters: 2 gives wi, 0 gives an empty string, 9 gives the
        // whole word, and a negative count throws.
        assertEquals("wi", TextUtils2.take("wine", 2));
        assertEquals("", TextUtils2.take("wine", 0));
        assertEquals("wine", TextUtils2.take("wine", 9));
        assertThrows(IllegalArgumentException.class, () -> TextUtils2.take("wine", -1));
    }

    // BuildDeviceInfo fields.
    @Test
    public void deviceInfoFields() {
        device("31026", TelephonyManager.SIM_STATE_READY, Locale.CHINA);
        prefs.edit().putString("DeviceId", "dev-1").commit();
        JsonObject info = WineNetManager.buildDeviceInfo();
        // Besides version 1.0 and the install times, the three flags follow the device set above,
        // and device_id is the stored id.
        assertEquals("1.0", info.get("version_name").getAsString());
        assertTrue(info.has("first_install_time"));
        assertTrue(info.has("last_update_time"));
        assertTrue(info.get("allowed_sim_operator").getAsBoolean());
        assertTrue(info.get("sim_ready").getAsBoolean());
        assertTrue(info.get("chinese_language").getAsBoolean());
        assertEquals("dev-1", info.get("device_id").getAsString());
        device("20801", TelephonyManager.SIM_STATE_ABSENT, Locale.UK);
        info = WineNetManager.buildDeviceInfo();
        assertFalse(info.get("allowed_sim_operator").getAsBoolean());
        assertFalse(info.get("sim_ready").getAsBoolean());
        assertFalse(info.get("chinese_language").getAsBoolean());
    }

    // The main screen reports the device; the backend's level is stored (12 / 10).
    @Test
    public void reportStoresLevel() throws Exception {
        // WineBackend answers 12 for a ready SIM of an allowed operator with a non-Chinese
        // language, and 10 otherwise. Starting at 10, a US locale moves the stored level to 12,
        // and simplified Chinese brings it back to 10.
        backend = WineBackend.start(8797);
        level(10);
        device("31026", TelephonyManager.SIM_STATE_READY, Locale.US);
        mainScreen(12);
        device("31026", TelephonyManager.SIM_STATE_READY, Locale.SIMPLIFIED_CHINESE);
        mainScreen(10);
    }

    // Error path: backend down, the level stays and the screen works.
    @Test
    public void backendDownKeepsLevel() {
        // With no backend listening the report fails. The stored level 12 stays, and the screen
        // still opens settings.
        level(12);
        device("20801", TelephonyManager.SIM_STATE_ABSENT, Locale.US);
        mainScreen(null);
        assertEquals(12, prefs.getInt("XTerLevel", 0));
    }
}
