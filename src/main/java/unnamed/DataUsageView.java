package unnamed;

/**
 * Shows the given AppUsageAdapter and the number of apps in it.
 */
public interface DataUsageView {
    void showUsage(AppUsageAdapter adapter, int appCount);
}
