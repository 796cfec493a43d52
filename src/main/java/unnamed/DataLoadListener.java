package unnamed;

/**
 * Reports either an error message or the loaded WhiteListAdapter with metadata.
 */
public interface DataLoadListener {
	void onError(String message);

	void onDataLoaded(WhiteListAdapter adapter, String metadata);
}
