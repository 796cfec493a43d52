package unnamed;

/**
 * Add gives the new text; update also gives the text being replaced.
 */
public interface EntryListener {
	void onEntryAdded(String leadText, String detailText, int count);

	void onEntryUpdated(String oldText, String newText, String detailText, int count);
}
