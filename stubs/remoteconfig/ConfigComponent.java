package remoteconfig;

/** Stand-in for the Firebase Remote Config component: holds the default RemoteConfig. */
public final class ConfigComponent {
    private final RemoteConfig defaultConfig = new RemoteConfig();

    public RemoteConfig getDefault() {
        return defaultConfig;
    }
}
