package wine.remoteconfig;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;

import java.util.concurrent.Executors;

import kotlin.Unit;

import bradatro.suhu.apps.vpn.wine.apli.WineApplication;

import wine.bean.WineBean;

import platform.CoreApp;
import com.google.gson.JsonParser;

import remoteconfig.ConfigComponent;
import remoteconfig.ConfigSettings;
import remoteconfig.RemoteConfig;
import remoteconfig.SettingsCallable;

import tasks.TaskUtil;

public final class WineConfigKt {
    // Builds the ad config of a placement from the JSON stored in the preferences
    public static WineBean loadWineConfig(int placement) {
        String stringFid;
        WineBean config = new WineBean(0);
        config.id = placement;
        switch (placement) {
            case 11:
                config.minLevel = 12;
                Application app = WineApplication.app;
                SharedPreferences prefStore = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
                stringFid = prefStore.getString("launcher_int", "");
                break;
            case 12:
                config.minLevel = 12;
                Application app2 = WineApplication.app;
                SharedPreferences prefStore2 = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
                stringFid = prefStore2.getString("in_int", "");
                break;
            case 13:
                config.minLevel = 12;
                Application app3 = WineApplication.app;
                SharedPreferences prefStore3 = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
                stringFid = prefStore3.getString("out_int", "");
                break;
            case 14:
                config.minLevel = 10;
                Application app4 = WineApplication.app;
                SharedPreferences prefStore4 = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
                stringFid = prefStore4.getString("guide_one_int", "");
                break;
            case 15:
                config.minLevel = 10;
                Application app5 = WineApplication.app;
                SharedPreferences prefStore5 = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
                stringFid = prefStore5.getString("guide_two_int", "");
                break;
            case 20:
                config.minLevel = 10;
                Application app6 = WineApplication.app;
                SharedPreferences prefStore6 = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
                stringFid = prefStore6.getString("home_nat", "");
                break;
            case 21:
                config.minLevel = 12;
                Application app7 = WineApplication.app;
                SharedPreferences prefStore7 = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
                stringFid = prefStore7.getString("guide_one_nat", "");
                break;
            case 22:
                config.minLevel = 12;
                Application app8 = WineApplication.app;
                SharedPreferences prefStore8 = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
                stringFid = prefStore8.getString("guide_two_nat", "");
                break;
            case 23:
                config.minLevel = 10;
                Application app9 = WineApplication.app;
                SharedPreferences prefStore9 = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
                stringFid = prefStore9.getString("result_nat", "");
                break;
            // Any other placement gets an empty string and returns below with only placement set.
            default:
                stringFid = "";
                break;
        }

        // A key never written by a sync yields "", so the config comes back not allowed and
        // without an ad id.
        if (stringFid == null || stringFid.length() == 0) {
            return config;
        }

        JsonObject json = JsonParser.parseString(stringFid).getAsJsonObject();
        String loadedStatus = json.get("wine_id").getAsString();
        config.adUnitId = loadedStatus;
        config.showLimit = json.get("wine_sh").getAsInt();
        config.clickLimit = json.get("wine_clk").getAsInt();
        Application app10 = WineApplication.app;
        SharedPreferences prefStore10 = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
        // XTerLevel defaults to 10 when unset. With 10, placements 14, 15, 20 and 23 (minLevel 10)
        // are allowed, but 11, 12, 13, 21 and 22 (minLevel 12) are not.
        int level = prefStore10.getInt("XTerLevel", 10);
        if (level >= config.minLevel) {
            config.enabled = true;
        }

        return config;
    }

    /**
     * Same parsing and level check as loadWineConfig, but the JSON is passed in rather than read from
     * preferences.
     */
    public static WineBean parseWineConfig(String configJson, int placement) {
        WineBean config = new WineBean(0);
        config.id = placement;
        // A placement not listed keeps whatever minLevel WineBean(0) sets.
        switch (placement) {
            case 11:
            case 12:
            case 13:
            case 21:
            case 22:
                config.minLevel = 12;
                break;
            case 14:
            case 15:
            case 20:
            case 23:
                config.minLevel = 10;
                break;
        }

        // An empty string returns before the level check, so allowed is left as constructed. A
        // null string throws here.
        if (!(configJson.length() > 0 ? true : false)) return config;

        JsonObject json = JsonParser.parseString(configJson).getAsJsonObject();
        String loadedStatus = json.get("wine_id").getAsString();
        config.adUnitId = loadedStatus;
        config.showLimit = json.get("wine_sh").getAsInt();
        config.clickLimit = json.get("wine_clk").getAsInt();
        Application app = WineApplication.app;
        SharedPreferences prefStore = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
        int level = prefStore.getInt("XTerLevel", 10);
        if (level >= config.minLevel) {
            config.enabled = true;
        }

        return config;
    }

    /**
     * Any failure while setting up or starting the fetch is caught and only printed, so startup
     * goes on with the values already in preferences.
     */
    public static void fetchRemoteConfig(Context context) {
        try {
            CoreApp firebaseApp = CoreApp.getInstance();
            firebaseApp.checkNotDeleted();
            RemoteConfig firebaseAnalytics = firebaseApp.components.get(ConfigComponent.class).getDefault();
            ConfigSettings.Builder firebaseRemoteConfigKt = new ConfigSettings.Builder();
            firebaseRemoteConfigKt.minFetchInterval = 3600L;
            Unit unit = Unit.INSTANCE;
            ConfigSettings remoteConfigSettings = new ConfigSettings(firebaseRemoteConfigKt);
            TaskUtil.call(new SettingsCallable(firebaseAnalytics, remoteConfigSettings), firebaseAnalytics.executor);
            firebaseAnalytics.loadDefaults();
            // The listener runs on a new cached pool thread, and ConfigUpdateListener then moves
            // the work onto the main dispatcher.
            firebaseAnalytics.fetchAndActivate().addCompleteListener(Executors.newCachedThreadPool(), new ConfigUpdateListener(firebaseAnalytics, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
