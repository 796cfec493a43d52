/*
 * Fullscreen portrait whitelist screen. A WhiteListPresenter fills the list and count through
 * showWhiteList and showCount. A RemoveReceiver listens for a delete action and forwards each
 * broadcast's position to removeWhiteListItem. The receiver is registered in onCreate and
 * unregistered in onDestroy, so removals are handled for the whole life of the activity, not only
 * while it is in front. ServiceInterOutApp is stopped on each resume and started again on destroy.
 */
package anti.virus.virusprotector.copper.View.WhiteList;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.popup.ServiceInterOutApp;

import unnamed.ActivityBase;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.WhiteListView;
import unnamed.WhiteListAdapter;
import unnamed.WhiteListPresenter;

public class DanhSachTrangActivity extends ActivityBase implements WhiteListView {

    /**
     * Assigned in onCreate and null-checked in onDestroy before it is unregistered.
     */
    private BroadcastReceiver removeReceiver;
    private IntentFilter removeFilter;
    private WhiteListPresenter whiteListPresenter;
    ListView whiteListView;
    TextView countText;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_white_list);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppUtils.setStatusBarColor(this, R.color.tool_bar);
        initViews();
        // Both branches run the same steps, so the subscription state has no effect on this
        // screen's setup.
        if (AppPreferences.isSubscribed(this)) {
            whiteListPresenter = new WhiteListPresenter(this, this);
            whiteListPresenter.showWhiteList();
            // The presenter is created before the receiver is registered, because onReceive calls
            // whiteListPresenter and needs it non-null.
            removeReceiver = new RemoveReceiver();
            removeFilter = new IntentFilter();
            removeFilter.addAction("com.ibear.antivirus.delete_white_list");
            registerRemoveReceiver();
        } else {
            whiteListPresenter = new WhiteListPresenter(this, this);
            whiteListPresenter.showWhiteList();
            removeReceiver = new RemoveReceiver();
            removeFilter = new IntentFilter();
            removeFilter.addAction("com.ibear.antivirus.delete_white_list");
            registerRemoveReceiver();
        }
    }

    private void registerRemoveReceiver() {
        // The three-argument form with RECEIVER_NOT_EXPORTED exists from API 33 and keeps
        // broadcasts from other apps out of this receiver. Older versions use the two-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(removeReceiver, removeFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(removeReceiver, removeFilter);
        }
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbarWhiteList);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.white_list_tittle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        countText = findViewById(R.id.tvNumberWhitList);
        whiteListView = findViewById(R.id.lvWhiteList);
        countText.setTypeface(AppPreferences.loadTypeface(this, 2));
        // This runs inside initViews, before the presenter is created in onCreate, so it must not
        // touch whiteListPresenter.
        refreshData();
    }

    private void refreshData() {
        loadWhiteList();
    }

    private void loadWhiteList() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBackAction();
    }

    private void onBackAction() {
    }

    @Override
    public void showWhiteList(WhiteListAdapter adapter, String count) {
        // The adapter and count are set together, so the list and its count stay in step.
        whiteListView.setAdapter(adapter);
        countText.setText(count);
    }

    @Override
    public void showCount(String count) {
        countText.setText(count);
    }

    class RemoveReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without position_remove is passed on as position 0.
            int position = intent.getIntExtra("position_remove", 0);
            whiteListPresenter.removeWhiteListItem(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // disable when entering app
        try {
            Intent intent = new Intent(DanhSachTrangActivity.this, ServiceInterOutApp.class);
            stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further onReceive calls once the activity is gone.
        if (removeReceiver != null) {
            unregisterReceiver(removeReceiver);
        }
        // enable when exiting app
        try {
            // Only destruction restarts the service. Pausing leaves it stopped.
            Intent intent = new Intent(DanhSachTrangActivity.this, ServiceInterOutApp.class);
            startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
