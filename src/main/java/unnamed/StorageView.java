package unnamed;

/**
 * Shows the used and free storage texts with the percent used, and the loaded AppStorageAdapter
 * with its count text.
 */
public interface StorageView {
	void showStorage(String used, String free, int percentUsed);

	void showApps(AppStorageAdapter adapter, String count);
}
