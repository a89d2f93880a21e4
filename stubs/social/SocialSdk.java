package social;

import android.app.Application;

/** Stand-in for the Facebook SDK: configured by id and client token, then initialised once. */
public final class SocialSdk {
    public static String applicationId;
    public static String clientToken;
    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Application application) {
        // The application is ignored and neither the id nor the token is checked, while the real
        // SDK fails when no application id is set.
        initialized = true;
    }
}
