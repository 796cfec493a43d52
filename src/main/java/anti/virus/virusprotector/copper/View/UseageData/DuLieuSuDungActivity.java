/*
 * Sets up a fullscreen portrait screen listing per-app data usage. It builds a DataUsagePresenter
 * with this activity as both context and view and asks it to load usage. The list adapter and
 * count come back through showUsage. Tapping a row passes its position to the presenter's
 * openAppSettings. ServiceInterOutApp is stopped on every resume and started again only in
 * onDestroy, so it stays stopped from the first resume until the activity is destroyed.
 */
package anti.virus.virusprotector.copper.View.UseageData;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.popup.ServiceInterOutApp;

import unnamed.ActivityBase;
import unnamed.AppPreferences;
import unnamed.AppUsageAdapter;
import unnamed.AppUtils;
import unnamed.DataUsagePresenter;
import unnamed.DataUsageView;

/**
 * Per-app data usage screen; the presenter hands over the list adapter and app count through
 * showUsage.
 */
public class DuLieuSuDungActivity extends ActivityBase implements DataUsageView {

    /**
     * Created in onCreate after initViews, so the views that showUsage fills are already bound.
     */
    private DataUsagePresenter usagePresenter;
    ListView usageList;
    TextView introText;
    TextView appCountText;
    TextView appUsageText;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_useage_data);

        // Hides the status bar by making the window fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppUtils.setStatusBarColor(this, R.color.background_safe_up);
        // Views must be bound before loadUsage, because showUsage writes straight into usageList
        // and appCountText.
        initViews();
        usagePresenter = new DataUsagePresenter(this, this);
        usagePresenter.loadUsage();

        // Only non-subscribers go through loadUsageData, which just forwards to refreshData.
        if (!AppPreferences.isSubscribed(this)) {
            loadUsageData();
        }
    }

    private void loadUsageData() {
        refreshData();
    }

    @Override
    public void showUsage(AppUsageAdapter adapter, int appCount) {
        usageList.setAdapter(adapter);
        // Adding an empty string turns the count into text, so 12 becomes "12". Passing the int to
        // setText(int) would instead treat it as a string resource id.
        appCountText.setText(appCount + "");
    }

    private void finishBack() {
    }

    private void refreshData() {
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, so finishBack runs after the activity has started
        // finishing.
        super.onBackPressed();
        finishBack();
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbarUsageData);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setTitle(R.string.data_tittle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        introText = findViewById(R.id.tvIntroUsageData);
        appUsageText = findViewById(R.id.tvAppUsageData);
        appCountText = findViewById(R.id.tvNumberAppUsageData);
        usageList = findViewById(R.id.lvAppUsageData);
        // The count uses typeface 1, and the two label texts use typeface 2.
        introText.setTypeface(AppPreferences.loadTypeface(this, 2));
        appCountText.setTypeface(AppPreferences.loadTypeface(this, 1));
        appUsageText.setTypeface(AppPreferences.loadTypeface(this, 2));
        usageList.setOnItemClickListener(new ItemClickListener());
    }

    class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
            // The list position goes to the presenter unchanged, so it must follow the order of
            // the adapter the presenter supplied.
            usagePresenter.openAppSettings(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // disable khi vào app
        try {
            Intent intent = new Intent(DuLieuSuDungActivity.this, ServiceInterOutApp.class);
            stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // enable khi out app
        try {
            // Only destruction restarts the service. Pausing or stopping the activity leaves it
            // stopped.
            Intent intent = new Intent(DuLieuSuDungActivity.this, ServiceInterOutApp.class);
            startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
