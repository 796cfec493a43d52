/*
 * Shows one installed app's details, chosen by a package id read from the launching intent, and
 * lets the user uninstall it, open its system details page, whitelist it or close the screen.
 * onCreate binds the views, then an AppDetailPresenter fills them through showAppInfo, showSize
 * and showPermissions. The extra that carried the id sets the mode: with "id_install_app" the
 * ignore button is hidden and back opens the main screen. ServiceInterOutApp is stopped on each
 * resume and started again on destroy.
 */
package anti.virus.virusprotector.copper.View.Optimize;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.MainScan.ManHinhChinhActivity;
import anti.virus.virusprotector.copper.View.popup.ServiceInterOutApp;

import unnamed.ActivityBase;
import unnamed.AppDetailPresenter;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AppDetailView;
import unnamed.PermissionAdapter;

public class ChiTietUngDungActivity extends ActivityBase implements View.OnClickListener, AppDetailView{
    TextView nameText, versionText, dateText, sizeText;
    ImageView iconImage, infoImage;
    Button cancelButton, uninstallButton, ignoreButton;
    ListView permissionList;
    /**
     * Replaced in onCreate; if neither extra is present getStringExtra returns null, so appId is
     * then null rather than empty.
     */
    private String appId = "";
    private AppDetailPresenter presenter;
    /**
     * Kept so onClick and onBackPressed can re-check which extra launched the screen.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_app_detail);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initViews();
        intent=getIntent();
        // A present "id_app_detail" extra means detail mode; any other launch reads
        // "id_install_app" and runs in install mode.
        if (intent.hasExtra("id_app_detail")){
            appId = intent.getStringExtra("id_app_detail");
        }
        else {
            appId = intent.getStringExtra("id_install_app");
            ignoreButton.setVisibility(View.GONE);
        }
        // Views are bound before the presenter is asked for data, since its results come back
        // through the view methods that write into them.
        presenter = new AppDetailPresenter(this, this);
        presenter.showAppDetail(appId);
        presenter.loadPermissions(appId);

    }

    private void initViews() {
        iconImage  = (ImageView) findViewById(R.id.imgIconAppDetail);
        infoImage = (ImageView) findViewById(R.id.imgInforAppDetail);
        nameText  = (TextView) findViewById(R.id.tvNameAppDetail);
        versionText  = (TextView) findViewById(R.id.tvVersionAppDetail);
        dateText  = (TextView) findViewById(R.id.tvDateAppDetail);
        sizeText  = (TextView) findViewById(R.id.tvSizeAppDetail);
        cancelButton  = (Button) findViewById(R.id.btCancelAppDetail);
        uninstallButton  = (Button) findViewById(R.id.btUninstallAppDetail);
        ignoreButton  = (Button) findViewById(R.id.btIgnoreAppDetail);
        permissionList  = (ListView) findViewById(R.id.lvPermissionAppDetail);

        nameText.setTypeface(AppPreferences.loadTypeface(this,1));
        dateText.setTypeface(AppPreferences.loadTypeface(this,2));
        sizeText.setTypeface(AppPreferences.loadTypeface(this,2));
        versionText.setTypeface(AppPreferences.loadTypeface(this,2));
        cancelButton.setTypeface(AppPreferences.loadTypeface(this,2));
        uninstallButton.setTypeface(AppPreferences.loadTypeface(this,2));
        ignoreButton.setTypeface(AppPreferences.loadTypeface(this,2));

        // All four controls share this activity as listener; onClick tells them apart by view id.
        cancelButton.setOnClickListener(this);
        uninstallButton.setOnClickListener(this);
        infoImage.setOnClickListener(this);
        ignoreButton.setOnClickListener(this);

        if(!AppPreferences.isSubscribed(this)){
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btIgnoreAppDetail:
                // Whitelisting acts only in detail mode; in install mode the button is hidden and
                // a click here would do nothing.
                if (intent.hasExtra("id_app_detail")){
                    presenter.whitelistApp(appId);
                    finish();
                }
                break;
            case R.id.btCancelAppDetail:
                finish();
                break;
            case R.id.btUninstallAppDetail:
                // The screen closes right after the uninstall request is made, without waiting for
                // its outcome.
                AppUtils.uninstallApp(this,appId);
                finish();
                break;
            case R.id.imgInforAppDetail:
                AppUtils.openAppDetails(this,appId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In install mode back goes to the main scan screen and closes this one instead of popping
        // the normal back stack.
        if (intent.hasExtra("id_install_app")){

            startActivity(new Intent(this, ManHinhChinhActivity.class));

            finish();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void showAppInfo(Drawable drawable, String name, String version, String date) {
        iconImage.setImageDrawable(drawable);
        nameText.setText(name);
        dateText.setText(date);
        versionText.setText(version);
    }

    @Override
    public void showSize(String size) {
        sizeText.setText(size);
    }

    @Override
    public void showPermissions(PermissionAdapter adapter) {
        permissionList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The service stays stopped while this screen is in front; a failure to stop is printed
        // and ignored.
        try {
            stopService(new Intent(this,ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restarted when the screen is destroyed, balancing the stop in onResume.
        try {
            startService(new Intent(this,ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
