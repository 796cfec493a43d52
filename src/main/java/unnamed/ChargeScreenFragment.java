/*
 * Shows a charging screen with a clock and date refreshed every five seconds, the battery percent,
 * a five-segment charge bar and an estimated time remaining. onCreateView takes the application
 * context, then initViews wires the views, starts the shimmer on the slide text, begins the clock
 * loop and finally registers a battery receiver on that context. Each battery broadcast recomputes
 * the percent, redraws the segments and asks BatteryTimeEstimator for a new estimate, which it
 * also publishes in the static remainText. onDestroyView unregisters the receiver and stops the
 * shimmer and the clock loop, which is why the handler, runnable, receiver and shimmer are kept as
 * fields.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anti.virus.virusprotector.copper.R;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChargeScreenFragment extends Fragment {

    TextView timeView, dateView, percentView, remainView;
    ImageView processImage1, processImage2, processImage3, processImage4, processImage5;
    private Handler handler;
    private Context context;
    private BroadcastReceiver batteryReceiver;
    private Handler hideHandler;
    private Runnable hideRunnable;
    private Shimmer shimmer;
    /**
     * Holds the latest estimate such as "4h45m"; it is static so it can be read without this
     * fragment, starts empty and is overwritten on every battery broadcast.
     */
    public static String remainText = "";
    private Animation blinkAnimation;
    /**
     * The date line shows a short weekday with day/month; the clock uses 12-hour "hh:mm" with no
     * AM/PM marker.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("EE dd/MM");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_charge_screen, container, false);
        // If the activity is gone, the exception is only printed and context stays null, while
        // every later use of context in this class assumes it was set.
        try {
            context = getActivity().getApplicationContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The one blink animation is loaded once and handed to whichever charge segment is
        // currently the top filled one.
        blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.blink_fake_gift);
        initViews(view);
        bindNativeLayout(view);
        return view;
    }

    /**
     * Order matters here: updateTime fills the clock at once, the handler must exist before
     * scheduleUpdate posts to it, and the receiver is registered last, after every view its
     * callback writes to has been looked up.
     */
    private void initViews(View view) {
        timeView = (TextView) view.findViewById(R.id.tvTimeUnlockScreen);
        dateView = (TextView) view.findViewById(R.id.tvDateUnlockScreen);
        percentView = (TextView) view.findViewById(R.id.tvPercentBatterUnlockScreen);
        remainView = (TextView) view.findViewById(R.id.tvTimeRemainUnlockScreen);
        slideText = (ShimmerTextView) view.findViewById(R.id.tvSlideToUnlockUnlockScreen);
        processImage1 = (ImageView) view.findViewById(R.id.imgProcess_1);
        processImage2 = (ImageView) view.findViewById(R.id.imgProcess_2);
        processImage3 = (ImageView) view.findViewById(R.id.imgProcess_3);
        processImage4 = (ImageView) view.findViewById(R.id.imgProcess_4);
        processImage5 = (ImageView) view.findViewById(R.id.imgProcess_5);
        // The shimmer started here is cancelled in onDestroyView.
        shimmer = new Shimmer();
        shimmer.start(slideText);
        updateTime();
        handler = new Handler();
        scheduleUpdate();
        registerBatteryReceiver();
    }

    /**
     * Each run refreshes the clock and reposts itself, so the five-second loop lasts until
     * onDestroyView removes updateRunnable from the handler.
     */
    class TimeUpdater implements Runnable {
        @Override
        public void run() {
            updateTime();
            scheduleUpdate();
        }
    }

    /**
     * Created along with the fragment, so the same instance is posted every time and can be
     * removed by reference.
     */
    private Runnable updateRunnable = new TimeUpdater();
    ShimmerTextView slideText;

    private void bindNativeLayout(View view) {
        nativeLayout = (LinearLayout) view.findViewById(R.id.lnNative);
        loadNativeAd();
    }

    private void loadNativeAd() {
    }

    private LinearLayout nativeLayout;

    /**
     * Capacity is read once here and captured by the receiver, so every estimate uses the same
     * value. ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
     * battery state at once and the views fill without waiting for a change.
     */
    private void registerBatteryReceiver() {
        final double batteryCapacity = getBatteryCapacity();
        final IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL;
                float batteryPct;
                if (isCharging) {
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                    // The percent is level over scale: level 57 with scale 100 gives 57.0, shown
                    // as "57%". Missing extras give -1 over -1, which reads as 100.
                    batteryPct = level / (float) scale * 100;
                    String percent = (int) batteryPct + "%";
                    final SpannableString spannableStringBuilder = new SpannableString(percent);
                    // The span covers only the "%" sign, from its index to the end, and draws it
                    // at size 40; true means the size is in density-independent pixels.
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(40, true), percent.indexOf("%"), percent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    percentView.setText(spannableStringBuilder);
                    // The float is truncated before banding, so 84.9 becomes 84 and lights four
                    // segments, not five.
                    updateChargeImages(processImage1, processImage2, processImage3, processImage4, processImage5, (int) batteryPct);
                } else {
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                    batteryPct = level / (float) scale * 100;
                    String percent = (int) batteryPct + "%";
                    final SpannableString spannableStringBuilder = new SpannableString(percent);
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(40, true), percent.indexOf("%"), percent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    percentView.setText(spannableStringBuilder);
                    updateChargeImages(processImage1, processImage2, processImage3, processImage4, processImage5, (int) batteryPct);
                }
                ActivityManager am = null;
                List<ActivityManager.RunningAppProcessInfo> runningApps = null;

                // Any exception here is printed and leaves runningApps null.
                try {
                    // Inside onReceive, context is the receiver's parameter, not the fragment's
                    // field.
                    am = (ActivityManager) context
                            .getSystemService(Context.ACTIVITY_SERVICE);
                    runningApps = am.getRunningAppProcesses();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Without a process list a count of 1 is passed, which is below the first process
                // band, so no time is subtracted.
                if (runningApps != null) {
                    ChargeScreenFragment.remainText = BatteryTimeEstimator.formatRemaining((int) batteryCapacity,
                            (int) batteryPct, BatteryTimeEstimator.isOnline(context
                            ), runningApps.size());
                } else {
                    ChargeScreenFragment.remainText = BatteryTimeEstimator.formatRemaining((int) batteryCapacity,
                            (int) batteryPct, BatteryTimeEstimator.isOnline(context
                            ), 1);
                }
                // Displays text such as "4h45m remaining".
                remainView.setText(ChargeScreenFragment.remainText + " remaining");
            }
        };
        // The receiver is registered on the application context, so it has to be unregistered on
        // that same context, as onDestroyView does.
        context.registerReceiver(batteryReceiver, filter);
    }

    // Reads the capacity through the hidden PowerProfile class; falls back to 3000.
    public double getBatteryCapacity() {
        Object mPowerProfile_ = null;
        try {
            // Reflection on the hidden PowerProfile class; if lookup or construction fails, the
            // error is printed and the object stays null.
            mPowerProfile_ = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        double batteryCapacity = 0;
        try {
            // Invoking the instance method on a null object, or getting back something that is not
            // a Double, throws and is caught, so the value stays 0.
            batteryCapacity = (double) Class
                    .forName("com.android.internal.os.PowerProfile")
                    .getMethod("getBatteryCapacity")
                    .invoke(mPowerProfile_);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Zero covers every failure as well as a reported zero; the 3000 fallback falls in
        // BatteryTimeEstimator's middle band, 2000 to 3299.
        if (batteryCapacity == 0) {
            batteryCapacity = 3000;
        }
        return batteryCapacity;
    }

    /**
     * Called from initViews to start the loop and from TimeUpdater to continue it; each post fires
     * only once.
     */
    private void scheduleUpdate() {
        handler.postDelayed(updateRunnable, 5000);
    }

    private void updateTime() {
        // The time is read once so that the time and date lines cannot straddle a minute or day
        // change.
        Date now = Calendar.getInstance().getTime();
        timeView.setText(timeFormat.format(now));
        dateView.setText(dateFormat.format(now));
    }

    /**
     * Fills segments from the first up to the band for level and blinks the top filled one: 0-4
     * none lit, 5-14 one, 15-39 two, 40-59 three, 60-84 four, 85 and up all five. For 57, segments
     * 1 to 3 get their "a" images and the third blinks.
     */
    private void updateChargeImages(ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView img5, int level) {
        if (level >= 0 && level < 5) {
            img1.setImageResource(R.drawable.ic_charge_b1);
            img2.setImageResource(R.drawable.ic_charge_b2);
            img3.setImageResource(R.drawable.ic_charge_b3);
            img4.setImageResource(R.drawable.ic_charge_b4);
            img5.setImageResource(R.drawable.ic_charge_b5);
            img1.clearAnimation();
            img2.clearAnimation();
            img3.clearAnimation();
            img4.clearAnimation();
            img5.clearAnimation();
        } else if (level >= 0 && level < 15) {
            img1.setImageResource(R.drawable.ic_charge_a1);
            img2.setImageResource(R.drawable.ic_charge_b2);
            img3.setImageResource(R.drawable.ic_charge_b3);
            img4.setImageResource(R.drawable.ic_charge_b4);
            img5.setImageResource(R.drawable.ic_charge_b5);
            // The single blinkAnimation is attached to one segment at a time and every other
            // segment's animation is cleared, so moving up a band moves the blink.
            img1.setAnimation(blinkAnimation);
            img2.clearAnimation();
            img3.clearAnimation();
            img4.clearAnimation();
            img5.clearAnimation();
        } else if (level >= 15 && level < 40) {
            img1.setImageResource(R.drawable.ic_charge_a1);
            img2.setImageResource(R.drawable.ic_charge_a2);
            img3.setImageResource(R.drawable.ic_charge_b3);
            img4.setImageResource(R.drawable.ic_charge_b4);
            img5.setImageResource(R.drawable.ic_charge_b5);
            img1.clearAnimation();
            img2.setAnimation(blinkAnimation);
            img3.clearAnimation();
            img4.clearAnimation();
            img5.clearAnimation();
        } else if (level >= 40 && level < 60) {
            img1.setImageResource(R.drawable.ic_charge_a1);
            img2.setImageResource(R.drawable.ic_charge_a2);
            img3.setImageResource(R.drawable.ic_charge_a3);
            img4.setImageResource(R.drawable.ic_charge_b4);
            img5.setImageResource(R.drawable.ic_charge_b5);
            img1.clearAnimation();
            img2.clearAnimation();
            img3.setAnimation(blinkAnimation);
            img4.clearAnimation();
            img5.clearAnimation();
        } else if (level >= 60 && level < 85) {
            img1.setImageResource(R.drawable.ic_charge_a1);
            img2.setImageResource(R.drawable.ic_charge_a2);
            img3.setImageResource(R.drawable.ic_charge_a3);
            img4.setImageResource(R.drawable.ic_charge_a4);
            img5.setImageResource(R.drawable.ic_charge_b5);
            img1.clearAnimation();
            img2.clearAnimation();
            img3.clearAnimation();
            img4.setAnimation(blinkAnimation);
            img5.clearAnimation();
        } else if (level >= 85) {
            img1.setImageResource(R.drawable.ic_charge_a1);
            img2.setImageResource(R.drawable.ic_charge_a2);
            img3.setImageResource(R.drawable.ic_charge_a3);
            img4.setImageResource(R.drawable.ic_charge_a4);
            img5.setImageResource(R.drawable.ic_charge_a5);
            img1.clearAnimation();
            img2.clearAnimation();
            img3.clearAnimation();
            img4.clearAnimation();
            img5.setAnimation(blinkAnimation);
        } else {
            img1.setImageResource(R.drawable.ic_charge_b1);
            img2.setImageResource(R.drawable.ic_charge_b2);
            img3.setImageResource(R.drawable.ic_charge_b3);
            img4.setImageResource(R.drawable.ic_charge_b4);
            img5.setImageResource(R.drawable.ic_charge_b5);
            img1.clearAnimation();
            img2.clearAnimation();
            img3.clearAnimation();
            img4.clearAnimation();
            img5.clearAnimation();
        }
    }

    @Override
    public void onDestroyView() {
        // Any exception in this cleanup is printed and skips the steps after it, but
        // super.onDestroyView still runs.
        try {
            context.unregisterReceiver(batteryReceiver);
            if (shimmer != null) {
                shimmer.cancel();
            }
            // Stops the clock loop so TimeUpdater no longer writes to views of a destroyed layout.
            handler.removeCallbacks(updateRunnable);
            hideHandler.removeCallbacks(hideRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }
}
