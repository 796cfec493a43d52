/*
 * Shows the battery charge percentage, a level icon, a charging marker and the temperature on a
 * page, and lets the user switch a background battery monitor service on and off. createView
 * inflates the layout and starts the service when the stored preference is on. It then calls
 * bindViews, which wires the click listeners, sets the checkbox from the same preference and
 * registers a receiver for battery changes. The receiver updates the views on each broadcast until
 * onDestroyView unregisters it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anti.virus.virusprotector.copper.R;

public class BatteryFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Mirrors the stored notification preference; its listener flips that preference on each
     * click.
     */
    AppCompatCheckBox notifyCheckBox;
    ImageView chargingIcon;
    ImageView batteryIcon;
    LinearLayout batteryLayout;
    TextView percentText;
    TextView stateText;
    /**
     * Set on each registerBatteryReceiver call and read by onDestroyView to unregister that same
     * instance.
     */
    private BroadcastReceiver batteryReceiver;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.frag_performance_battery_percent, container, false);
        bindViews(mRootView);
        // The service is started whenever the view is built with the preference on, not only when
        // the checkbox is clicked.
        if (AppPreferences.isShowNotifi(getActivity()) == true) {
            getActivity().startService(new Intent(getActivity(), BatteryMonitorService.class));
        }
        return mRootView;
    }

    private void bindViews(View mRootView) {
        batteryLayout = (LinearLayout) mRootView.findViewById(R.id.lnBatteryChargePerformance);
        percentText = (TextView) mRootView.findViewById(R.id.tvBatteryChargePerformance);
        stateText = (TextView) mRootView.findViewById(R.id.tvStateBatteryPerformance);
        batteryIcon = (ImageView) mRootView.findViewById(R.id.imgBatteryChargePerformance);
        chargingIcon = (ImageView) mRootView.findViewById(R.id.imgBatteryChargingPerformance);
        notifyCheckBox = (AppCompatCheckBox) mRootView.findViewById(R.id.cbNotifibatteryPerformance);
        batteryLayout.setOnClickListener(this);
        // The checkbox starts out matching the preference, which NotifyToggleListener relies on
        // because it flips the stored value instead of setting it.
        if (AppPreferences.isShowNotifi(getActivity()) == true) {
            notifyCheckBox.setChecked(true);
        } else {
            notifyCheckBox.setChecked(false);
        }
        notifyCheckBox.setOnClickListener(new NotifyToggleListener());
        // A new receiver is created each time the view is built. ACTION_BATTERY_CHANGED is sticky,
        // so the receiver gets the current state right away and the views fill in without waiting
        // for a change.
        registerBatteryReceiver();
    }

    private void registerBatteryReceiver() {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryReceiver = new BatteryStatusReceiver();
        getActivity().registerReceiver(batteryReceiver, ifilter);
    }

    @Override
    public void onClick(View v) {
        // Only the battery row is a click target here; any other id is ignored.
        switch (v.getId()) {
            case R.id.lnBatteryChargePerformance:
                PerformanceNavigator.openBatteryUsage(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must pair with registerBatteryReceiver. Without it the receiver leaks and keeps referring
        // to views that are gone.
        getActivity().unregisterReceiver(batteryReceiver);
    }

    class BatteryStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent batteryIntent) {
            // Level is multiplied by 100 before the float division, so exact percents such as 15
            // or 30 stay exact: level 45 of scale 50 gives 90.0.
            float percent = (float) batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 / batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // The cast truncates, so 89.6 shows as "89%".
            String strPercent = ((int) percent) + "%";
            percentText.setText(getActivity().getString(R.string.performance_batery_charge, strPercent));
            // Bands are closed at the top: 15 picks the 15 icon, 15.5 the 30 one, and 65 falls in
            // the 50 to 80 band, which uses the 70 icon. A value outside 0 to 100 leaves the icon
            // unchanged.
            if (0f <= percent && percent <= 15f) {
                batteryIcon.setImageResource(R.drawable.ic_performance_battery_15);
            } else if (15f < percent && percent <= 30f) {
                batteryIcon.setImageResource(R.drawable.ic_performance_battery_30);
            } else if (30f < percent && percent <= 50f) {
                batteryIcon.setImageResource(R.drawable.ic_performance_battery_50);
            } else if (50f < percent && percent <= 80f) {
                batteryIcon.setImageResource(R.drawable.ic_performance_battery_70);
            } else if (80f < percent && percent <= 100f) {
                batteryIcon.setImageResource(R.drawable.ic_performance_battery_100);
            }
            int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // FULL counts as charging, so the marker stays shown while the battery is reported
            // full.
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;
            if (isCharging) {
                chargingIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the marker's space, so the layout does not
                // shift when charging starts or stops.
                chargingIcon.setVisibility(View.INVISIBLE);
            }
            int temp = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            // The extra is in tenths of a degree Celsius, and integer division drops the fraction,
            // so 315 shows as 31.
            stateText.setText(getActivity().getString(R.string.performance_state_battery, temp / 10));
        }
    }

    /**
     * The checkbox state is already flipped when onClick runs, so isChecked gives the new state:
     * checked starts the service, unchecked stops it, and both branches flip the stored preference
     * to match.
     */
    class NotifyToggleListener implements View.OnClickListener {
        NotifyToggleListener() {
        }

        @Override
        public void onClick(View v) {
            if (notifyCheckBox.isChecked()) {
                AppPreferences.toggleShowNotifi(getActivity());
                getActivity().startService(new Intent(getActivity(), BatteryMonitorService.class));
            } else {
                AppPreferences.toggleShowNotifi(getActivity());
                getActivity().stopService(new Intent(getActivity(), BatteryMonitorService.class));
            }
        }
    }
}
