/*
 * Turns stored or passed ad placement JSON into WineBean objects, and starts the remote config
 * fetch that fills those preferences. fetchRemoteConfig applies settings, loads defaults and
 * attaches ConfigUpdateListener to fetchAndActivate. That listener's sync writes the placement
 * strings that loadWineConfig reads back under the keys in its switch. Both builders parse in the
 * same way and enable a placement only when the stored XTerLevel reaches its minLevel.
 */
package wine.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;

import java.util.concurrent.Executors;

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
        String configJson;
        // The id is set before the switch, so an unknown placement or empty JSON still returns a
        // bean tagged with the requested id.
        WineBean config = new WineBean(0);
        config.id = placement;
        // Each known id maps to one preference key and a minLevel of 10 or 12; for example, 14
        // reads guide_one_int with minLevel 10. Any other id leaves configJson empty and minLevel
        // as constructed.
        switch (placement) {
            case 11:
                config.minLevel = 12;
                SharedPreferences prefStore = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
                configJson = prefStore.getString("launcher_int", "");
                break;
            case 12:
                config.minLevel = 12;
                SharedPreferences prefStore2 = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
                configJson = prefStore2.getString("in_int", "");
                break;
            case 13:
                config.minLevel = 12;
                SharedPreferences prefStore3 = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
                configJson = prefStore3.getString("out_int", "");
                break;
            case 14:
                config.minLevel = 10;
                SharedPreferences prefStore4 = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
                configJson = prefStore4.getString("guide_one_int", "");
                break;
            case 15:
                config.minLevel = 10;
                SharedPreferences prefStore5 = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
                configJson = prefStore5.getString("guide_two_int", "");
                break;
            case 20:
                config.minLevel = 10;
                SharedPreferences prefStore6 = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
                configJson = prefStore6.getString("home_nat", "");
                break;
            case 21:
                config.minLevel = 12;
                SharedPreferences prefStore7 = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
                configJson = prefStore7.getString("guide_one_nat", "");
                break;
            case 22:
                config.minLevel = 12;
                SharedPreferences prefStore8 = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
                configJson = prefStore8.getString("guide_two_nat", "");
                break;
            case 23:
                config.minLevel = 10;
                SharedPreferences prefStore9 = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
                configJson = prefStore9.getString("result_nat", "");
                break;
            default:
                configJson = "";
                break;
        }

        // getString returns "" for a missing key, so placement 11 before any sync returns a bean
        // with only id and minLevel 12 set. adUnitId, the limits and enabled keep their
        // constructor values.
        if (configJson == null || configJson.length() == 0) {
            return config;
        }

        JsonObject json = JsonParser.parseString(configJson).getAsJsonObject();
        // wine_id, wine_sh and wine_clk must all be present. A missing one makes get return null,
        // and the next call throws to the caller.
        String adUnitId = json.get("wine_id").getAsString();
        config.adUnitId = adUnitId;
        config.showLimit = json.get("wine_sh").getAsInt();
        config.clickLimit = json.get("wine_clk").getAsInt();
        SharedPreferences prefStore10 = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
        // Level defaults to 10 when never stored. With no stored level, placement 20 (minLevel 10)
        // is enabled and placement 11 (minLevel 12) is not. enabled is only ever set to true here;
        // otherwise it keeps its constructor value.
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

        // There is no null check here, unlike loadWineConfig, so configJson must not be null.
        if (configJson.length() == 0) return config;

        JsonObject json = JsonParser.parseString(configJson).getAsJsonObject();
        String adUnitId = json.get("wine_id").getAsString();
        config.adUnitId = adUnitId;
        config.showLimit = json.get("wine_sh").getAsInt();
        config.clickLimit = json.get("wine_clk").getAsInt();
        SharedPreferences prefStore = WineApplication.AppHolder.get().getSharedPreferences("WineSharePefName", 0);
        int level = prefStore.getInt("XTerLevel", 10);
        if (level >= config.minLevel) {
            config.enabled = true;
        }

        return config;
    }

    public static void fetchRemoteConfig(Context context) {
        // Any exception during setup is printed and swallowed. No listener is attached, and
        // earlier stored preferences stay as they are.
        try {
            CoreApp firebaseApp = CoreApp.getInstance();
            firebaseApp.checkNotDeleted();
            RemoteConfig remoteConfig = firebaseApp.components.get(ConfigComponent.class).getDefault();
            ConfigSettings.Builder settingsBuilder = new ConfigSettings.Builder();
            settingsBuilder.minFetchInterval = 3600L;
            ConfigSettings remoteConfigSettings = new ConfigSettings(settingsBuilder);
            // The settings with the 3600 minimum fetch interval are applied through
            // SettingsCallable on the config's executor before defaults load and the fetch starts.
            TaskUtil.call(new SettingsCallable(remoteConfig, remoteConfigSettings), remoteConfig.executor);
            remoteConfig.loadDefaults();
            // Each call creates a new cached thread pool for the listener. The listener only
            // launches the coroutine; the sync itself runs on the main dispatcher.
            remoteConfig.fetchAndActivate().addCompleteListener(Executors.newCachedThreadPool(), new ConfigUpdateListener(remoteConfig, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
