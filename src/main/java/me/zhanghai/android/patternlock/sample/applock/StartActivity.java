package me.zhanghai.android.patternlock.sample.applock;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import anti.virus.virusprotector.copper.R;

import unnamed.ActivityBase;
import unnamed.AppUtils;

/**
 * App lock screen.
 */
public class StartActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_app_lock);
        AppUtils.setStatusBarColor(this, R.color.tool_bar);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarAppLock);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_lock_tittle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
