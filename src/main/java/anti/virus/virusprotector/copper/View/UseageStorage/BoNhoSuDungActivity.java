/*
 * Portrait storage screen that binds its views and creates a StoragePresenter with this activity
 * as context and view. On every resume it asks the presenter to rescan packages and then update
 * storage figures. The results come back through the two StorageView callbacks. ServiceInterOutApp
 * is stopped on each resume and started again when the activity is destroyed.
 */
package anti.virus.virusprotector.copper.View.UseageStorage;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.Utils.progressviews.LineProgressBar;
import anti.virus.virusprotector.copper.View.popup.ServiceInterOutApp;

import unnamed.ActivityBase;
import unnamed.AppPreferences;
import unnamed.AppStorageAdapter;
import unnamed.AppUtils;
import unnamed.StorageView;
import unnamed.StoragePresenter;

/**
 * Storage screen. The presenter reports used and free text and a bar value through showStorage,
 * and the app list through showApps.
 */
public class BoNhoSuDungActivity extends ActivityBase implements StorageView {

    /**
     * Created in onCreate after initViews. onResume calls it on every return to the front.
     */
    private StoragePresenter storagePresenter;
    ListView usageList;
    TextView appCountText;
    TextView usedMemoryText;
    TextView freeMemoryText;
    LineProgressBar memoryProgress;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_usage_storage);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppUtils.setStatusBarColor(this, R.color.tool_bar);
        initViews();

        // Both branches construct an identical presenter, so the subscription state does not
        // change behaviour here.
        if (AppPreferences.isSubscribed(this)) {
            storagePresenter = new StoragePresenter(this, this);
        } else {
            storagePresenter = new StoragePresenter(this, this);
        }
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbarUsageStorage);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.storage_tittle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        usageList = findViewById(R.id.lvAppUsageStorage);
        usedMemoryText = findViewById(R.id.tvUsedMemoryUsageStorage);
        freeMemoryText = findViewById(R.id.tvFreeMemoryUsageStorage);
        appCountText = findViewById(R.id.tvNumberAppUsageStorage);
        memoryProgress = findViewById(R.id.processMemoryUsageStorage);
        // All three texts use typeface 2.
        appCountText.setTypeface(AppPreferences.loadTypeface(this, 2));
        usedMemoryText.setTypeface(AppPreferences.loadTypeface(this, 2));
        freeMemoryText.setTypeface(AppPreferences.loadTypeface(this, 2));
        // refreshData runs at the end of initViews, before storagePresenter exists. Anything
        // reached from it must not use the presenter.
        refreshData();
    }

    @Override
    public void showStorage(String usedDesc, String freeDesc, int percentUsed) {
        usedMemoryText.setText(usedDesc);
        freeMemoryText.setText(freeDesc);
        // percentUsed goes straight to the LineProgressBar, and nothing here clamps it to a range.
        memoryProgress.setProgress(percentUsed);
    }

    @Override
    public void showApps(AppStorageAdapter adapter, String count) {
        usageList.setAdapter(adapter);
        // The count arrives already formatted as a String, so setText shows it as given.
        appCountText.setText(count);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the list and storage figures are rebuilt
        // each time the screen returns to the front. The package scan comes before the storage
        // update.
        storagePresenter.scanPackages();
        storagePresenter.updateStorage();
        // disable when entering app
        try {
            Intent intent = new Intent(BoNhoSuDungActivity.this, ServiceInterOutApp.class);
            stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // enable when exiting app
        try {
            // Only destruction restarts the service. Going to the background leaves it stopped.
            Intent intent = new Intent(BoNhoSuDungActivity.this, ServiceInterOutApp.class);
            startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadStorageStats() {
    }

    @Override
    public void onBackPressed() {
        // The base handling runs first, and onBackAction follows.
        super.onBackPressed();
        onBackAction();
    }

    private void refreshData() {
        loadStorageStats();
    }

    private void onBackAction() {
    }

}
