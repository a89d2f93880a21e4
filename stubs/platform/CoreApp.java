package platform;

import remoteconfig.ConfigComponent;

/** Stand-in for the Firebase app: one instance whose components hold the remote config. */
public final class CoreApp {
    private static final CoreApp INSTANCE = new CoreApp();

    public final Components components = new Components();

    public static CoreApp getInstance() {
        return INSTANCE;
    }

    /** The stand-in app is never deleted. */
    public void checkNotDeleted() {
    }

    /** The component registry; the remote config component is the only one. */
    public static final class Components {
        private final ConfigComponent config = new ConfigComponent();

        public ConfigComponent get(Class<ConfigComponent> type) {
            return config;
        }
    }
}
