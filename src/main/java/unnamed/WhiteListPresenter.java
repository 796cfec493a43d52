package unnamed;

import android.app.Activity;

import anti.virus.virusprotector.copper.R;

import java.util.ArrayList;

public class WhiteListPresenter {

    private ArrayList<WhitelistEntry> whitelist = new ArrayList<>();

    private AppScanner scanner;

    private WhiteListView callback;

    private Activity activity;

    private WhiteListAdapter adapter;

    /**
     * The whitelist is read once here. Later changes made through AppScanner appear only in a new
     * presenter.
     */
    public WhiteListPresenter(Activity activity, WhiteListView callback) {
        this.activity = activity;
        this.callback = callback;
        scanner = new AppScanner(activity);
        whitelist = scanner.getWhitelist();
    }

    public void showWhiteList() {
        adapter = new WhiteListAdapter(activity, R.layout.ite_white_list, whitelist);
        callback.showWhiteList(adapter, activity.getString(R.string.white_list_tittle_detail, whitelist.size()));
    }

    /**
     * Removes the entry from this presenter's list and reports the new count through showCount.
     * The position must be in range, or remove throws.
     */
    public void removeWhiteListItem(int position) {
        whitelist.remove(position);
        callback.showCount(activity.getString(R.string.white_list_tittle_detail, whitelist.size()));
    }
}
