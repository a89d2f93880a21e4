package remoteconfig;

/** Stand-in for Firebase Remote Config settings. */
public final class ConfigSettings {
    /**
     * Only the minimum fetch interval is kept, while the real settings also carry a fetch timeout.
     */
    public final long minFetchInterval;

    public ConfigSettings(Builder builder) {
        this.minFetchInterval = builder.minFetchInterval;
    }

    public static final class Builder {
        public long minFetchInterval;
    }
}
