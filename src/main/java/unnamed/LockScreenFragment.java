/*
 * Shows a lock screen with one of three random backgrounds, a clock and date refreshed every five
 * seconds, and a shimmering slide hint. onCreateView only inflates the view; onViewCreated fetches
 * the application context and calls initViews, which starts the clock loop. onDestroyView cancels
 * the shimmer and stops that loop.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anti.virus.virusprotector.copper.R;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class LockScreenFragment extends Fragment {

    private TextView timeView;
    private TextView dateView;
    private Handler handler;
    private RelativeLayout rootLayout;
    private Context context;
    private Handler hideHandler;
    private Runnable hideRunnable;
    private Shimmer shimmer;
    /**
     * Both formats follow the device locale; "HH:mm" gives a 24-hour clock, unlike the charge
     * screen's 12-hour one.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("EE dd/MM", Locale.getDefault());
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private Runnable updateRunnable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_lock_screeen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the activity is gone, the exception is only printed and context stays null.
        try {
            context = getActivity().getApplicationContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initViews(view);
        // An error while finding the native layout is printed and does not stop view setup.
        try {
            initNativeLayout(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(View view) {
        rootLayout = (RelativeLayout) view.findViewById(R.id.root);
        Random random = new Random();
        // nextInt(3) yields 0, 1 or 2, so each background has an equal chance every time the view
        // is created.
        int imageIndex = random.nextInt(3);
        switch (imageIndex) {
            case 0:
                rootLayout.setBackgroundResource(R.drawable.ic_lock_screen_1);
                break;
            case 1:
                rootLayout.setBackgroundResource(R.drawable.ic_lock_screen_2);
                break;
            case 2:
                rootLayout.setBackgroundResource(R.drawable.ic_lock_screen_3);
                break;
        }
        timeView = (TextView) view.findViewById(R.id.tvTimeLockScreen);
        dateView = (TextView) view.findViewById(R.id.tvDateLockScreen);
        slideText = (ShimmerTextView) view.findViewById(R.id.tvSlideToUnlockLockScreen);
        shimmer = new Shimmer();
        shimmer.start(slideText);
        handler = new Handler();
        updateRunnable = new UpdateTask();
        // A zero delay shows the time on the next pass of the main loop instead of after five
        // seconds.
        handler.postDelayed(updateRunnable, 0);
    }

    private void updateTime() {
        Date now = Calendar.getInstance().getTime();
        timeView.setText(timeFormat.format(now));
        dateView.setText(dateFormat.format(now));
    }

    /**
     * Refreshes the clock and reposts itself every five seconds until onDestroyView removes it.
     */
    class UpdateTask implements Runnable {
        @Override
        public void run() {
            updateTime();
            handler.postDelayed(updateRunnable, 5000);
        }
    }

    private ShimmerTextView slideText;
    private LinearLayout nativeLayout;

    private void initNativeLayout(View v) {
        nativeLayout = (LinearLayout) v.findViewById(R.id.llNative);
    }

    @Override
    public void onDestroyView() {
        // Any exception here is printed and skips the steps after it, but super.onDestroyView
        // still runs.
        try {
            if (shimmer != null) {
                shimmer.cancel();
            }
            // Removing updateRunnable ends the loop, so no update touches the destroyed views.
            handler.removeCallbacks(updateRunnable);
            hideHandler.removeCallbacks(hideRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }
}
