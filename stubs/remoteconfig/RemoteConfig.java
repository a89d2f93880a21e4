package remoteconfig;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import tasks.PendingTask;
import tasks.TaskUtil;

/**
 * Stand-in for Firebase Remote Config. Its server is the JSON file named by the system property
 * {@code wine.remoteconfig.file}: an object of key -> value (a string, or a JSON object or array
 * that is served as its JSON text). A missing key reads "", as in the real one.
 */
public final class RemoteConfig {
    public static final String FILE_PROPERTY = "wine.remoteconfig.file";

    public final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, String> values = new ConcurrentHashMap<>();
    /**
     * Set by SettingsCallable but never read in this class, so no fetch is throttled, unlike in
     * the real client.
     */
    volatile ConfigSettings settings;

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /** The app ships no in-app defaults. */
    public void loadDefaults() {
    }

    /** Reads the server file and activates its values; a missing file fetches nothing. */
    public PendingTask fetchAndActivate() {
        // TaskUtil.call drops the true or false returned here, and a failed read still completes
        // the task, while the real task carries a Boolean or fails.
        return TaskUtil.call(() -> {
            String path = System.getProperty(FILE_PROPERTY);
            if (path == null || !new File(path).isFile()) {
                return false;
            }
            String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
            values.clear();
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                values.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            return true;
        }, executor);
    }
}
