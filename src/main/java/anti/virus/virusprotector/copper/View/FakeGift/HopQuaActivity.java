/*
 * Shows a treasure-box screen locked to portrait that animates one image. The animation depends on
 * connectivity and on the Android version. When offline, the animation ends in a dialog that
 * cannot be cancelled: it offers Wi-Fi settings or cancel, and both choices close the activity.
 * When online, a longer animation plays and the native ad setup runs instead. ServiceInterOutApp
 * is stopped on every resume and started again when the activity is destroyed.
 */
package anti.virus.virusprotector.copper.View.FakeGift;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.popup.ServiceInterOutApp;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import unnamed.ActivityBase;
import unnamed.AppUtils;

public class HopQuaActivity extends ActivityBase {
    ImageView treasureImage;
    Animation animation;
    LinearLayout nativeLayout;
    boolean opened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.ac_fake_gift);
        AppUtils.setStatusBarColor(this, R.color.transparent);
        treasureImage = findViewById(R.id.imgTreasureFakeGift);
        // The offline branch is the only path that shows the not-available dialog. The online
        // branch only animates.
        if (!AppUtils.isNetworkConnected(this)) {
            // Devices below Lollipop use the XML view animation. Newer ones use YoYo, whose onEnd
            // callback feeds the same dialog.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                animation = AnimationUtils.loadAnimation(HopQuaActivity.this, R.anim.scanning_blink_2);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(HopQuaActivity.this);
                        dialog.setMessage(R.string.main_gift_box_not_available);
                        dialog.setPositiveButton(
                                getString(R.string.app_yes), new WifiSettingsClickListener());
                        dialog.setNegativeButton(R.string.app_cancel, new CancelClickListener());
                        // The dialog cannot be cancelled, so the back key or an outside touch
                        // cannot leave the screen open without a choice. Each button finishes the
                        // activity.
                        dialog.setCancelable(false);
                        dialog.show();
                    }

                    class CancelClickListener implements DialogInterface.OnClickListener {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }

                    class WifiSettingsClickListener implements DialogInterface.OnClickListener {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The activity finishes after starting Wi-Fi settings, so leaving
                            // settings does not return to this screen.
                            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                            dialog.dismiss();
                            finish();
                        }
                    }
                });
                treasureImage.startAnimation(animation);
            } else {
                // The counter is held in a one-element array because the anonymous callback cannot
                // reassign a captured local but can change an array slot.
                final int[] count = {0};
                // Runs Tada for 1500 ms per run with repeat(3) on the treasure image, then calls
                // onEnd.
                YoYo.with(Techniques.Tada)
                        .duration(1500)
                        .repeat(3)
                        .onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                try {
                                    count[0]++;
                                    // YoYo sends one onEnd once all repeats are done; the dialog
                                    // appears only on that first call.
                                    if (count[0] == 1) {
                                        AlertDialog.Builder dialog = new AlertDialog.Builder(HopQuaActivity.this);
                                        dialog.setMessage(R.string.main_gift_box_not_available);
                                        dialog.setPositiveButton(
                                                getString(R.string.app_yes), new WifiSettingsClickListener());
                                        dialog.setNegativeButton(R.string.app_cancel, new CancelClickListener());
                                        dialog.setCancelable(false);
                                        dialog.show();
                                    }
                                } catch (Exception e) {
                                    finish();
                                    e.printStackTrace();
                                }
                            }

                            class CancelClickListener implements DialogInterface.OnClickListener {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }

                            class WifiSettingsClickListener implements DialogInterface.OnClickListener {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                    dialog.dismiss();
                                    finish();
                                }
                            }
                        }).playOn(treasureImage);
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                treasureImage.startAnimation(AnimationUtils.loadAnimation(HopQuaActivity.this, R.anim.scanning_blink));
            } else {
                // Online uses repeat(6) and has no end callback, so no dialog follows.
                YoYo.with(Techniques.Tada)
                        .duration(1500)
                        .repeat(6)
                        .playOn(treasureImage);
            }

            // Ad setup errors are only logged, so the screen stays usable without an ad.
            try {
                initNativeAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initNativeAd() {
        // The native ad container is looked up here and nowhere else, so nativeLayout stays null
        // on the offline path.
        nativeLayout = findViewById(R.id.lnNative);
        try {
            loadNativeAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadNativeAd() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The service is stopped on every resume, including a return from another app. A
            // failure to stop it is only logged.
            stopService(new Intent(this, ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The service is started again when the activity is destroyed. It is not restarted in
            // onPause, so while the activity only sits in the background the service stays
            // stopped.
            startService(new Intent(this, ServiceInterOutApp.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
