/*
 * Lists the security risks that are currently ignored, using three rows that each have a button to
 * stop ignoring that risk. onResume reads the ignore preference and passes one flag per risk to
 * showIgnored, which hides the rows for risks that are not ignored and closes the screen when no
 * row is left. A button press hands the risk's number, from 1 to 3, to a SettingsNavigator.
 */
package anti.virus.virusprotector.copper.View.IgnoreThreatList;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import anti.virus.virusprotector.copper.R;

import unnamed.ActivityBase;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.IgnoredThreatsView;
import unnamed.SettingsNavigator;

/**
 * Ignored threats: one row for each ignored risk (1 USB debugging, 2 unknown sources, 3 root),
 * each with a button that stops ignoring it. The screen closes when none is left.
 */
public class DanhSachUngDungRuiRoBoQuaActivity extends ActivityBase implements View.OnClickListener, IgnoredThreatsView {
    /**
     * Row order matches the flag order in showIgnored: index 0 is USB debugging, 1 is unknown
     * sources and 2 is root.
     */
    LinearLayout usbDebugLayout, unknownResourceLayout, rootedLayout;
    private SettingsNavigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_ignore_threat_list);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppUtils.setStatusBarColor(this, R.color.tool_bar);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarIgnoreThreat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.protection_ignore_threat_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        usbDebugLayout = (LinearLayout) findViewById(R.id.lnUsbDebugIgnoreThreat);
        unknownResourceLayout = (LinearLayout) findViewById(R.id.lnUnknowResourceIgnoreThreat);
        rootedLayout = (LinearLayout) findViewById(R.id.lnRootedIgnoreThreat);
        findViewById(R.id.btUsbDebugIgnoreThreat).setOnClickListener(this);
        findViewById(R.id.btUnknowResourceIgnoreThreat).setOnClickListener(this);
        findViewById(R.id.btRootedIgnoreThreat).setOnClickListener(this);
        // The navigator receives this activity both as its context and as its IgnoredThreatsView.
        navigator = new SettingsNavigator(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preference is read again on every resume, so the rows reflect any change made while
        // another screen was open.
        String ignores = AppPreferences.getIgnoreSecure(this);
        // Each flag is a substring test, so a stored value such as "13" marks USB debugging and
        // root as ignored and leaves unknown sources visible.
        showIgnored(new boolean[]{ignores.contains("1"), ignores.contains("2"), ignores.contains("3")});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btUsbDebugIgnoreThreat:
                navigator.applyChoice(1);
                break;
            case R.id.btUnknowResourceIgnoreThreat:
                navigator.applyChoice(2);
                break;
            case R.id.btRootedIgnoreThreat:
                navigator.applyChoice(3);
                break;
        }
    }

    @Override
    public void showIgnored(boolean[] ignored) {
        // The array must hold at least three entries. When all three are false, the screen
        // finishes before any row visibility is changed.
        if (!ignored[0] && !ignored[1] && !ignored[2]) {
            finish();
            return;
        }
        usbDebugLayout.setVisibility(ignored[0] ? View.VISIBLE : View.GONE);
        unknownResourceLayout.setVisibility(ignored[1] ? View.VISIBLE : View.GONE);
        rootedLayout.setVisibility(ignored[2] ? View.VISIBLE : View.GONE);
    }
}
