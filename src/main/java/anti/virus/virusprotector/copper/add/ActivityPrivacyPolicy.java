/*
 * Shows the privacy policy web page in a WebView under a toolbar whose up arrow acts as back.
 */
package anti.virus.virusprotector.copper.add;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import anti.virus.virusprotector.copper.R;

import unnamed.ActivityBase;
import unnamed.AppUtils;

/**
 * Shows the privacy policy page that the consent splash links to.
 */
public class ActivityPrivacyPolicy extends ActivityBase {
    /**
     * The page is loaded once in onCreate. Following links inside the WebView is not configured
     * here.
     */
    static final String POLICY_URL = "https://privacy.example/policy/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_privacy_policy);
        AppUtils.setStatusBarColor(this, R.color.tool_bar);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarPrivacyPolicy);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.privacy_policy);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((WebView) findViewById(R.id.wvPrivacyPolicy)).loadUrl(POLICY_URL);
    }
}
