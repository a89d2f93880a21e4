/*
 * Boots the app once and prints what the main screen ends up showing. It starts WineBackend on its
 * default port, names the remote-config file through a system property, reruns
 * Application.onCreate as the main process, and builds WineMainActivity. It then drains the main
 * looper until two preferences are stored: the chosen server name (wine_ne) and the reported level
 * (XTerLevel). After that it shows the tab again, prints four labels and every preference, and
 * tears down the activity before the backend.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import backend.WineBackend;
import bradatro.suhu.apps.vpn.wine.R;
import bradatro.suhu.apps.vpn.wine.activity.main.WineMainActivity;

/**
 * The start: runs the app under Robolectric with the backend stand-in on 127.0.0.1:8797 and the
 * sample remote config (stubs/remote-config.json), then prints what the main screen shows.
 * Run it with `mvn -q test -Dtest=WineStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class WineStart {
    @Test
    public void start() throws Exception {
        WineBackend backend = WineBackend.start(WineBackend.DEFAULT_PORT);
        // Set before app.onCreate below, because that call starts remote config. The absolute path
        // keeps the lookup independent of the working directory.
        System.setProperty("wine.remoteconfig.file", new File("stubs/remote-config.json").getAbsolutePath());
        Application app = RuntimeEnvironment.getApplication();
        // The app starts its remote config only in its main process, named after the package.
        ShadowProcess.setProcessName(app.getPackageName());
        app.onCreate();
        // Uses the same file name and private mode (0) as the app's preferences, so the loop below
        // sees what the app writes.
        SharedPreferences prefs = app.getSharedPreferences("WineSharePefName", 0);
        ActivityController<WineMainActivity> controller = Robolectric.buildActivity(WineMainActivity.class).setup();
        // Runs at most 100 rounds of 50 ms, about five seconds. If the keys never appear, the loop
        // just ends and the printout shows whatever is stored.
        for (int i = 0; i < 100 && !(prefs.contains("wine_ne") && prefs.contains("XTerLevel")); i++) {
            // Idling runs tasks posted to the main thread, and the sleep gives background work
            // time to post them.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Shows the tab again so that the home screen reads the server that remote config chose.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        WineMainActivity main = controller.get();
        System.out.println("== Main screen ==");
        System.out.println("tabs:   " + text(main, R.id.tv_home) + " | " + text(main, R.id.tv_settings));
        System.out.println("state:  " + text(main, R.id.tv_home_state));
        System.out.println("server: " + text(main, R.id.tv_home_name));
        System.out.println("== Preferences ==");
        // The TreeMap sorts the keys, so the preferences always print in the same order.
        for (Map.Entry<String, ?> entry : new TreeMap<>(prefs.getAll()).entrySet()) {
            System.out.println(entry.getKey() + " = " + entry.getValue());
        }
        controller.pause().stop().destroy();
        backend.stop();
    }

    /**
     * Throws if the id is missing from the layout or is not a TextView.
     */
    private static String text(WineMainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
