/*
 * Application entry point. It first stores itself in the static app field, which the Companion and
 * AppHolder getters and WineNetManager read. The rest of onCreate runs only when the current
 * process name equals the package name, so any other process of the app skips the screen receiver,
 * the first-run flag and the config fetch.
 */
package bradatro.suhu.apps.vpn.wine.apli;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import app.deviceinfo.ProcessUtils;
import app.receiver.ScreenReceiver;
import app.receiver.ScreenState;

import wine.remoteconfig.WineConfigKt;

/**
 * The application: holds itself in {@code app}; in the main process it follows screen presence,
 * marks the first run and fetches the remote config.
 */
public final class WineApplication extends Application {
    /**
     * Null until onCreate assigns it; every getter below returns this same field.
     */
    public static Application app;
    public static boolean launchedStart;
    public static boolean adShown;
    public static boolean firstStart;
    public static final Companion Companion = new Companion();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else in onCreate, so later steps that reach WineNetManager or
        // the getters find it set.
        app = this;
        // Only the default process carries the bare package name; a component declared in its own
        // process gets a different name and stops here.
        if (ProcessUtils.getProcessName(this).equals(getPackageName())) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            // Registered on the application itself, so it lives as long as the process. SCREEN_OFF
            // is delivered only to receivers registered at runtime like this one.
            registerReceiver(new ScreenReceiver(new ScreenState()), filter);
            SharedPreferences prefs = getSharedPreferences("WineSharePefName", MODE_PRIVATE);
            // Only the very first run sets it; the main screen clears it when the guide is dismissed.
            if (!prefs.contains("IsFirstOpen")) {
                prefs.edit().putBoolean("IsFirstOpen", true).apply();
            }
            // Runs on every start of the main process, after the first-run flag is in place.
            WineConfigKt.fetchRemoteConfig(this);
        }
    }

    /**
     * Companion and AppHolder both return app, so all four getters give the same instance or the
     * same null.
     */
    public static final class Companion {
        public final Application getInstance() {
            return app;
        }

        public final Application getApp() {
            return app;
        }
    }

    public static final class AppHolder {
        public static Application get() {
            return app;
        }

        public static Application getApp() {
            return app;
        }
    }
}
