/*
 * Keeps one AppConfig in a lazily created singleton; getConfig returns null until setConfig has
 * been called.
 */
package unnamed;

public class ConfigHolder {
    private AppConfig config;
    private static ConfigHolder instance;

    private ConfigHolder() {

    }

    public AppConfig getConfig() {
        return config;
    }

    public void setConfig(AppConfig config) {
        this.config = config;
    }

    public static ConfigHolder getInstance() {
        if (instance == null) {
            instance = new ConfigHolder();
        }
        return instance;
    }
}
