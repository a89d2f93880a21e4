/*
 * Resets, before every test, the static state the app keeps from one test to the next in the same
 * JVM. It stops the VPN service, drains the main looper, empties NativeAdManager's ad maps and
 * flags, and puts VpnStateManager back to notify id 105, not running and Idle. Subclasses then
 * drive the app with level, startMainProcess and waitFor.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import app.deviceinfo.VpnStateManager;
import app.nativead.NativeAdManager;
import core.AppCore;

/** Shared set-up: the app's static state back to a fresh process, and main-looper helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class WineTestBase {
    protected Application app;
    protected SharedPreferences prefs;

    @Before
    public void resetApp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("WineSharePefName", 0);
        // The service is stopped and the looper idled first, so callbacks from the stop run now
        // and not after the fields below are reset.
        AppCore.stopService();
        idle();
        NativeAdManager.loadedAds.clear();
        NativeAdManager.loadingAds.clear();
        NativeAdManager.adShowing = false;
        NativeAdManager.pendingReadyCallback = null;
        // 105 is the starting id; VpnFlowTest expects 106 after a connect and 107 after a
        // disconnect.
        VpnStateManager.notifyId = 105;
        VpnStateManager.running = false;
        // Both the field and the LiveData are reset, since the app may read either. setValue needs
        // the main thread, which is the test thread under Robolectric.
        VpnStateManager.currentState = z3.h_2.Idle;
        VpnStateManager.stateLiveData.setValue(z3.h_2.Idle);
    }

    /** Runs WineApplication.onCreate again as the main process, with the given remote-config file. */
    protected void startMainProcess(String remoteConfigFile) {
        System.setProperty("wine.remoteconfig.file", remoteConfigFile);
        ShadowProcess.setProcessName(app.getPackageName());
        app.onCreate();
    }

    protected void level(int level) {
        // commit writes synchronously, so the level can be read as soon as this returns.
        prefs.edit().putInt("XTerLevel", level).commit();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most five seconds. */
    protected static boolean waitFor(BooleanSupplier condition) {
        // Runs 250 rounds of 20 ms, about five seconds. The condition is checked once more at the
        // end, so callers can assert on the result.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure.
                throw new AssertionError(e);
            }
        }
        return condition.getAsBoolean();
    }
}
