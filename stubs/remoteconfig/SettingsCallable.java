package remoteconfig;

import java.util.concurrent.Callable;

/** Stand-in for the Firebase Remote Config task that applies settings to an instance. */
public final class SettingsCallable implements Callable<Void> {
    private final RemoteConfig remoteConfig;
    private final ConfigSettings settings;

    public SettingsCallable(RemoteConfig remoteConfig, ConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.settings = settings;
        return null;
    }
}
