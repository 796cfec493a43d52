package unnamed;

/**
 * Shows the loaded WhiteListAdapter with its count text, and the count text alone after a removal.
 */
public interface WhiteListView {
	void showCount(String count);

	void showWhiteList(WhiteListAdapter adapter, String count);
}
