/*
 * Chooses which of three status messages, colours and bubble icons the main view shows, based on
 * the flag it is given and AppUtils' count of risk items.
 */
package unnamed;

import android.app.Activity;

import anti.virus.virusprotector.copper.R;

public class SafetyStatusPresenter {
    private MainView view;
    private Activity activity;
    private ActivityHolder activityHolder;
    private SecuritySettingsChecker settingsChecker;

    public SafetyStatusPresenter(MainView view,Activity activity){
        this.view = view;
        this.activity = activity;
        activityHolder = new ActivityHolder(activity);
        settingsChecker = new SecuritySettingsChecker(activity);
    }
    public void showSafetyStatus(boolean hasRiskyApp){
        int size = AppUtils.countRiskItems(activity);
        // The safe message appears only when hasRiskyApp is true and the count is 0; a false flag
        // with a count of 0 shows the general problems text, and any other count, for example 2,
        // is inserted into the detail text.
        if(hasRiskyApp&&size==0) {
            view.showStatus(activity.getString(R.string.main_safe),activity.getString(R.string.main_safe_detail), "#0d98dd",R.drawable.ic_bubble_blue);
        }
        else if(size==0){
            view.showStatus(activity.getString(R.string.main_susipious),activity.getString(R.string.main_susipious_problems), "#fe674e",R.drawable.ic_bubble_yellow);
        }
        else{
            view.showStatus(activity.getString(R.string.main_susipious),activity.getString(R.string.main_susipious_detail,size), "#fe674e",R.drawable.ic_bubble_yellow);
        }

    }
}
