package anti.virus.virusprotector.copper.View.Privacy;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import anti.virus.virusprotector.copper.R;

import unnamed.ActivityBase;
import unnamed.AppUtils;

/**
 * Privacy screen: the call blocker.
 */
public class ChinhSachActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_privacy);
        AppUtils.setStatusBarColor(this, R.color.tool_bar);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarPrivacy);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.privacy_tittle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
