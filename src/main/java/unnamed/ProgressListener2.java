package unnamed;

/**
 * Reports progress with message and title, and each loaded AppStorageAdapter entry.
 */
public interface ProgressListener2 {
	void onProgress(String message, String title, int progress);

	void onEntryLoaded(AppStorageAdapter entry, String metadata);
}
