package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.widget.Toast;

import anti.virus.virusprotector.copper.R;

public class PerformanceNavigator {
    /**
     * Opens the system battery-usage screen; a device without one is only logged.
     */
    public static void openBatteryUsage(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the battery temperature from the sticky battery broadcast, in tenths of a degree.
     */
    public static void openPhoneTemperature(Activity activity) {
        Intent battery = activity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int temperature = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        Toast.makeText(activity, activity.getString(R.string.performance_temperature, temperature / 10f), Toast.LENGTH_LONG).show();
    }
}
