/*
 * Small blocking HTTP client for the app's backend. buildDeviceInfo gathers install and device
 * facts into JSON. reportAdRevenue turns one ad value into an event and posts it on a daemon
 * thread. post does the HttpURLConnection exchange both depend on and parses the reply with Gson.
 * All three read WineApplication.app, so they need the application's onCreate to have run first.
 */
package wine.net;

import android.app.Application;

import app.deviceinfo.AppUtils;
import app.deviceinfo.DeviceIdProvider;

import bradatro.suhu.apps.vpn.wine.R;
import bradatro.suhu.apps.vpn.wine.apli.WineApplication;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import y4.g_2;

/**
 * The app's backend: device info (answered with the user's level) and ad revenue events, both
 * posted as JSON to the base URL in the string resource wine_backend_url.
 */
public final class WineNetManager {
    public static final String DEVICE_INFO_PATH = "/api/device-info";
    public static final String AD_REVENUE_PATH = "/api/ad-revenue";

    /**
     * Built on the calling thread and returned as a fresh object; it is not sent from here.
     */
    public static JsonObject buildDeviceInfo() {
        Application app = WineApplication.app;
        JsonObject info = new JsonObject();
        info.addProperty("version_name", AppUtils.getVersionName(app));
        info.addProperty("first_install_time", AppUtils.getFirstInstallTime(app));
        info.addProperty("last_update_time", AppUtils.getLastUpdateTime(app));
        info.addProperty("allowed_sim_operator", AppUtils.hasAllowedSimOperator());
        info.addProperty("sim_ready", AppUtils.isSimReady());
        info.addProperty("chinese_language", AppUtils.isChineseLanguage());
        info.addProperty("device_id", DeviceIdProvider.INSTANCE.invoke());
        return info;
    }

    /** Posts one paid event of an ad on a background thread; a failure is only printed. */
    public static void reportAdRevenue(g_2 value, String unitId, String position, String format, String source) {
        // The event is complete before the thread starts, and the thread only reads it.
        JsonObject event = new JsonObject();
        event.addProperty("value_micros", value.a);
        event.addProperty("currency", value.b);
        event.addProperty("ad_unit_id", unitId);
        event.addProperty("position", position);
        event.addProperty("format", format);
        event.addProperty("source", source);
        // One new thread per event, with no queue, retry or limit.
        Thread thread = new Thread(() -> {
            try {
                post(AD_REVENUE_PATH, event);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }, "ad-revenue");
        // As a daemon thread it does not hold the JVM open on exit.
        thread.setDaemon(true);
        thread.start();
    }

    /** Posts the body to the backend path and returns the JSON reply; blocks, so never on the main thread. */
    public static JsonElement post(String path, JsonObject body) throws IOException {
        // The path is appended as is, so a base ending in "/" would give "//api/...".
        URL url = new URL(WineApplication.app.getString(R.string.wine_backend_url) + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            // Each limit is 10 s, so a stalled server fails the connect or the read instead of
            // hanging.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Needed before getOutputStream; the body is written here and sent by getResponseCode
            // at the latest.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                // Closing the stream finishes the request body before the status is read.
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Any code but 200, including 201 or 204, becomes an IOException, and the error body
            // is never read.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                // Gson returns JsonNull for an empty body and throws JsonSyntaxException, a
                // RuntimeException, on malformed JSON.
                return JsonParser.parseReader(reader);
            }
        } finally {
            // In finally, so it also runs when the non-200 throw or a parse error leaves early.
            connection.disconnect();
        }
    }
}
