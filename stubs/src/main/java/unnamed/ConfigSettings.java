/*
 * Immutable flags, built only through Builder; developer mode is false unless set.
 */
package unnamed;

/**
 * Stand-in for the remote-config settings: only the developer-mode flag.
 */
public class ConfigSettings {
    private final boolean developerModeEnabled;

    private ConfigSettings(boolean developerModeEnabled) {
        this.developerModeEnabled = developerModeEnabled;
    }

    public boolean isDeveloperModeEnabled() {
        return developerModeEnabled;
    }

    public static class Builder {
        private boolean developerModeEnabled;

        public Builder setDeveloperModeEnabled(boolean enabled) {
            developerModeEnabled = enabled;
            return this;
        }

        public ConfigSettings build() {
            return new ConfigSettings(developerModeEnabled);
        }
    }
}
