/*
 * Shows the apps flagged as having problems in a list with a count label, and acts as the view
 * that OptimizeDetailPresenter drives. Every onResume asks the presenter to load the risk apps,
 * and the presenter answers through showRiskApps. List taps and the ignore-all button are passed
 * on to the presenter. ServiceInterOutApp is stopped while the screen is resumed and started again
 * when it is destroyed.
 */
package anti.virus.virusprotector.copper.View.Optimize;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.popup.ServiceInterOutApp;

import unnamed.ActivityBase;
import unnamed.AppOptimizeAdapter;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.OptimizeDetailPresenter;
import unnamed.OptimizeDetailView;

/**
 * Screen listing apps with detected problems. It is the view for OptimizeDetailPresenter, which
 * fills the list and the count label through showRiskApps.
 */
public class ToiUuHoaChiTietActivity extends ActivityBase implements View.OnClickListener, OptimizeDetailView {

    TextView problemCountText;
    TextView permissionDangerText;
    Button ignoreAllButton;
    ListView problemList;
    Toolbar toolbar;

    /**
     * Built in onCreate, so it is in place before onResume asks it to load data and before any
     * click handler uses it.
     */
    private OptimizeDetailPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_optimize_detail);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppUtils.setStatusBarColor(this, R.color.tool_bar);
        // The views are bound before the presenter exists, so problemList and problemCountText are
        // ready whenever showRiskApps is called.
        initViews();
        if (AppPreferences.isSubscribed(this)) {
            presenter = new OptimizeDetailPresenter(this, this);
        } else {
            presenter = new OptimizeDetailPresenter(this, this);
        }
    }


    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbarOptimizeDetail);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        problemCountText = (TextView) findViewById(R.id.tvNumberProblemsOptimizeDetail);
        permissionDangerText = (TextView) findViewById(R.id.tvAppPermisstionDangerOptimizeDetail);
        ignoreAllButton = (Button) findViewById(R.id.btIgnoreAllOptimizeDetail);
        problemList = (ListView) findViewById(R.id.lvShortOptimizeDetailDetail);
        problemCountText.setTypeface(AppPreferences.loadTypeface(this, 1));
        permissionDangerText.setTypeface(AppPreferences.loadTypeface(this, 2));
        ignoreAllButton.setTypeface(AppPreferences.loadTypeface(this, 2));
        ignoreAllButton.setOnClickListener(this);
        problemList.setOnItemClickListener(new ProblemItemClickListener());

        logInit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btIgnoreAllOptimizeDetail:
                // Clearing or ignoring nothing here, the button only asks the presenter to open
                // the risk-apps screen.
                presenter.openRiskAppsScreen();
                break;
            default:
                    break;
        }
    }

    @Override
    public void showRiskApps(AppOptimizeAdapter appAdapter, String label) {
        problemList.setAdapter(appAdapter);
        problemCountText.setText(label);
    }

    /**
     * It is an inner class, so it can reach the activity's presenter field. It forwards only the
     * zero-based row position, not the item or row id.
     */
    class ProblemItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            presenter.openAppDetail(i);
        }
    }


    private void logInit() {
        Log.d("kkk", "gg init");
        initEmptyState();
    }

    private void initEmptyState() {

    }




    private void onLeave() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load runs on each resume rather than once in onCreate, so the list is rebuilt
        // whenever the user comes back to this screen.
        presenter.loadRiskApps();

        {
            try {
                // Stopping the service while this screen is in front is wrapped in try/catch, so a
                // failure is only printed and does not break onResume.
                stopService(new Intent(this, ServiceInterOutApp.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has already asked the activity to finish.
        onLeave();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        {

            try {
                // Pairs with the stop in onResume, so the service is running again once this
                // screen is gone; failures are only printed.
                startService(new Intent(this, ServiceInterOutApp.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



}
