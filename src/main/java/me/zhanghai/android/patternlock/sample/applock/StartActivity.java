/*
 * Works in two modes, chosen by whether the intent carries a package extra. In setup mode it lists
 * launchable apps, stores the ticked packages and the PIN, and starts KhoaUngDungService. In lock
 * mode it hides the list and checks the typed PIN. The packages list and the ListView rows share
 * indexes, so row i always belongs to packages.get(i).
 */
package me.zhanghai.android.patternlock.sample.applock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.Utils.KhoaUngDungService;

import unnamed.ActivityBase;
import unnamed.AppPreferences;
import unnamed.AppUtils;

/**
 * App lock screen. Opened from the main screen, the user sets a PIN and ticks the launchable apps
 * to lock; saving stores them and starts KhoaUngDungService. Opened by that service with the
 * package in "id_lock_app", it is the lock screen: the right PIN lets the user through to that
 * app, back goes to the home screen.
 */
public class StartActivity extends ActivityBase {
    private EditText pinEdit;
    private ListView appList;
    /**
     * Null means setup mode; otherwise lock mode. This one field selects both the button action
     * and the back behaviour.
     */
    private String lockPackage;
    /**
     * Filled only by loadApps, so it stays empty in lock mode.
     */
    private List<String> packages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_app_lock);
        AppUtils.setStatusBarColor(this, R.color.tool_bar);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarAppLock);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_lock_tittle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        pinEdit = (EditText) findViewById(R.id.edtPinAppLock);
        appList = (ListView) findViewById(R.id.lvAppsAppLock);
        Button button = (Button) findViewById(R.id.btSaveAppLock);
        lockPackage = getIntent().getStringExtra("id_lock_app");
        if (lockPackage != null) {
            appList.setVisibility(View.GONE);
            button.setText(R.string.app_lock_unlock);
        } else {
            loadApps();
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lockPackage != null) {
                    unlock();
                } else {
                    save();
                }
            }
        });
    }

    /**
     * Lists the apps with a launcher entry, this one left out, ticking those already locked.
     */
    private void loadApps() {
        PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = pm.queryIntentActivities(launcher, 0);
        // Sorting by display label makes the list alphabetical before the de-duplication below.
        Collections.sort(infos, new ResolveInfo.DisplayNameComparator(pm));
        List<CharSequence> labels = new ArrayList<>();
        for (ResolveInfo info : infos) {
            String pk = info.activityInfo.packageName;
            // One package can have several launcher activities. Skipping repeats keeps labels and
            // packages the same length, so row indexes still line up; this app's own package is
            // never offered.
            if (!pk.equals(getPackageName()) && !packages.contains(pk)) {
                packages.add(pk);
                labels.add(info.loadLabel(pm));
            }
        }
        appList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        appList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        // The saved value is split on "-", the same separator save joins with, so packages saved
        // earlier come back ticked.
        List<String> locked = Arrays.asList(AppPreferences.getListAppLock(this).split("-"));
        for (int i = 0; i < packages.size(); i++) {
            appList.setItemChecked(i, locked.contains(packages.get(i)));
        }
    }

    private void save() {
        // The PIN is not trimmed, so spaces count, and unlock compares it character for character.
        String pin = pinEdit.getText().toString();
        if (pin.isEmpty()) {
            Toast.makeText(this, R.string.app_lock_no_pin, Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> checked = new ArrayList<>();
        for (int i = 0; i < packages.size(); i++) {
            if (appList.isItemChecked(i)) checked.add(packages.get(i));
        }
        // Only ticked rows are saved, joined with "-", for example "com.a.x-com.b.y". Unticking
        // every row stores an empty list.
        AppPreferences.setListAppLock(this, TextUtils.join("-", checked));
        AppPreferences.setPinAppLock(this, pin);
        // The service starts only after both preferences are written, so it starts with the new
        // list and PIN.
        startService(new Intent(this, KhoaUngDungService.class));
        Toast.makeText(this, R.string.app_lock_saved, Toast.LENGTH_SHORT).show();
        finish();
    }

    private void unlock() {
        // A mismatch clears the field and keeps the screen open; a match just finishes this
        // activity.
        if (pinEdit.getText().toString().equals(AppPreferences.getPinAppLock(this))) {
            finish();
        } else {
            pinEdit.setText("");
            Toast.makeText(this, R.string.app_lock_wrong_pin, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        if (lockPackage != null) {
            // In lock mode, back opens the home screen in a new task instead of returning to what
            // lies beneath, and this screen then finishes.
            Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
