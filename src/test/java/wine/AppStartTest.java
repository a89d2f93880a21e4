/*
 * Checks what a main-process start does. start sets the level, reruns onCreate with a
 * remote-config file, and waits for the wine_service preference as the sign that the config was
 * stored. It then returns the ids of ads loading or loaded. The tests compare a full config at
 * levels 12 and 10 with an empty one, check how ScreenReceiver handles screen broadcasts, and
 * check the per-id level rules of loadWineConfig and parseWineConfig.
 */
package wine;

import static org.junit.Assert.*;

import android.content.BroadcastReceiver;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import app.nativead.NativeAdManager;
import app.receiver.ScreenReceiver;
import social.SocialSdk;
import testing.WineTestBase;
import wine.bean.WineBean;
import wine.remoteconfig.WineConfigKt;

public class AppStartTest extends WineTestBase {
    /**
     * Preference keys under which a start stores each placement's JSON.
     */
    static final String[] PLACEMENTS = {"launcher_int", "in_int", "out_int", "guide_one_int", "guide_two_int",
            "home_nat", "guide_one_nat", "guide_two_nat", "result_nat"};

    @Before
    public void resetSocial() throws Exception {
        // SocialSdk keeps a private static initialized flag. Clearing it by reflection lets each
        // start initialize it again, so isInitialized shows what that start did.
        java.lang.reflect.Field f = SocialSdk.class.getDeclaredField("initialized");
        f.setAccessible(true);
        f.setBoolean(null, false);
    }

    private Set<Integer> start(int level, String file) {
        level(level);
        startMainProcess(file);
        // Fails the test if wine_service is not stored within about five seconds.
        assertTrue(waitFor(() -> prefs.contains("wine_service")));
        idle();
        // Takes the union of loading and loaded ids, so the result does not depend on whether a
        // load has finished.
        Set<Integer> ads = new HashSet<>(NativeAdManager.loadingAds.keySet());
        ads.addAll(NativeAdManager.loadedAds.keySet());
        return ads;
    }

    // Start at level 12 and ScreenReceiver registered by the app.
    @Test
    public void startStoresConfigAndLoadsAdsAtLevel12() {
        // At level 12, ads 11, 12 and 20 load; configRulesByLevel shows that 11 and 12 need level
        // 12 while 20 does not.
        assertEquals(new HashSet<>(Arrays.asList(11, 12, 20)), start(12, new File("stubs/remote-config.json").getAbsolutePath()));
        for (String p : PLACEMENTS) assertTrue(p, prefs.getString(p, "").contains("\"wine_id\":\"wine-"));
        assertEquals(60, prefs.getInt("wine_total_sh", 0));
        assertEquals(15, prefs.getInt("wine_total_clk", 0));
        assertEquals(10, prefs.getInt("wine_con_ts", 0));
        assertEquals(3, prefs.getInt("wine_con_max", 0));
        // Any of the three server names is accepted. The host and first port match WineBackend's
        // default address.
        assertTrue(Arrays.asList("Fast Server", "United States", "United Kingdom").contains(prefs.getString("wine_ne", "")));
        assertEquals("127.0.0.1", prefs.getString("wine_host", ""));
        assertEquals(8797, prefs.getInt("wine_ps", 0));
        assertFalse(prefs.getBoolean("XTer_Need_Ran", true));
        assertTrue(SocialSdk.isInitialized());
        assertEquals("100000000000001", SocialSdk.applicationId);

        ScreenReceiver receiver = null;
        for (ShadowApplication.Wrapper w : Shadows.shadowOf(app).getRegisteredReceivers()) {
            BroadcastReceiver r = w.getBroadcastReceiver();
            if (r instanceof ScreenReceiver) receiver = (ScreenReceiver) r;
        }
        assertNotNull(receiver);
        // User presence turns on with USER_PRESENT, stays on through SCREEN_ON and turns off with
        // SCREEN_OFF.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle();
        assertTrue(receiver.state.userPresent);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertTrue(receiver.state.userPresent);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertFalse(receiver.state.userPresent);
    }

    // At level 10 only the home native ad (20) loads; empty remote values store nothing.
    @Test
    public void startAtLevel10AndWithEmptyRemoteValues() throws Exception {
        assertEquals(new HashSet<>(Arrays.asList(20)), start(10, new File("stubs/remote-config.json").getAbsolutePath()));
        // Clears the preferences, the loaded ads and the social flag, so the second start begins
        // with nothing stored.
        prefs.edit().clear().commit();
        NativeAdManager.loadedAds.clear();
        resetSocial();
        File empty = File.createTempFile("wine-rc", ".json");
        empty.deleteOnExit();
        Files.write(empty.toPath(), "{}".getBytes());
        // With {} no placement is configured, so even level 12 loads no ads and stores nothing.
        // IsFirstOpen is still set.
        assertTrue(start(12, empty.getAbsolutePath()).isEmpty());
        for (String p : PLACEMENTS) assertFalse(p, prefs.contains(p));
        assertFalse(prefs.contains("wine_total_sh"));
        assertFalse(prefs.contains("wine_ne"));
        assertFalse(SocialSdk.isInitialized());
        assertTrue(prefs.getBoolean("IsFirstOpen", false));
    }

    // LoadWineConfig/parseWineConfig minLevel rule, unit id, caps, id, empty JSON.
    @Test
    public void configRulesByLevel() {
        String json = "{\"wine_id\":\"u\",\"wine_sh\":5,\"wine_clk\":2}";
        prefs.edit().putString("launcher_int", json).putString("home_nat", json).commit();
        level(10);
        // loadWineConfig(11) reads the stored JSON and gets unit u, limits 5 and 2, and minLevel
        // 12. At level 10 it is therefore disabled, while id 20 is enabled.
        WineBean b = WineConfigKt.loadWineConfig(11);
        assertEquals(11, b.id);
        assertEquals(12, b.minLevel);
        assertEquals("u", b.adUnitId);
        assertEquals(5, b.showLimit);
        assertEquals(2, b.clickLimit);
        assertFalse(b.enabled);
        assertTrue(WineConfigKt.loadWineConfig(20).enabled);
        // parseWineConfig applies the same rule to the id it is given: 12 is disabled at level 10
        // and 23 is enabled.
        assertFalse(WineConfigKt.parseWineConfig(json, 12).enabled);
        b = WineConfigKt.parseWineConfig(json, 23);
        assertEquals(23, b.id);
        assertTrue(b.enabled);
        level(12);
        assertTrue(WineConfigKt.loadWineConfig(11).enabled);
        b = WineConfigKt.parseWineConfig(json, 12);
        assertEquals(12, b.id);
        assertEquals("u", b.adUnitId);
        assertEquals(2, b.clickLimit);
        assertTrue(b.enabled);
        // Id 13 has nothing stored, so it comes back disabled with an empty unit id. Empty JSON
        // does the same but keeps the id it was given.
        b = WineConfigKt.loadWineConfig(13);
        assertFalse(b.enabled);
        assertEquals("", b.adUnitId);
        b = WineConfigKt.parseWineConfig("", 20);
        assertEquals(20, b.id);
        assertFalse(b.enabled);
        assertEquals("", b.adUnitId);
    }
}
