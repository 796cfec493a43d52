/*
 * Turns battery capacity, charge percent, network state and process count into a rough
 * remaining-time string such as "4h45m". The charge screen calls it on every battery broadcast.
 * Both static fields are shared state rewritten by each formatRemaining call, so their starting
 * values only matter before the first call.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public class BatteryTimeEstimator {

    private static long maxTimeMillis = 43200000L;
    private static long remainingTimeMillis = 43200000L;

    // Estimates the remaining battery time from capacity, charge percent,
    // connectivity and the number of running processes, formatted as "XhYm".
    static String formatRemaining(int capacity, int percent, boolean online, int numProcess) {
        // Capacity picks a base time in three bands (below 2000, 2000 to 3299, 3300 and up), and
        // being online lowers it; for example, capacity 2500 while online gives 36000000 ms.
        if (capacity < 2000) {
            if (online) {
                maxTimeMillis = 21600000L;
            }
            else {
                maxTimeMillis = 28800000L;
            }
        }
        else if (capacity >= 2000 && capacity < 3300) {
            if (online) {
                maxTimeMillis = 36000000L;
            }
            else {
                maxTimeMillis = 43200000L;
            }
        }
        else {
            if (online) {
                maxTimeMillis = 46800000L;
            }
            else {
                maxTimeMillis = 54000000L;
            }
        }
        // Fewer than 5 processes leaves the base unchanged; for example, 12 processes subtract
        // 1800000, so 36000000 becomes 34200000.
        if (numProcess < 10 && numProcess >= 5) {
            maxTimeMillis = maxTimeMillis - 600000;
        }
        else if (numProcess >= 10 && numProcess < 20) {
            maxTimeMillis = maxTimeMillis - 1800000;
        }
        else if (numProcess >= 20 && numProcess < 30) {
            maxTimeMillis = maxTimeMillis - 2700000;
        }
        else if (numProcess >= 30) {
            maxTimeMillis = maxTimeMillis - 3600000;
        }
        // Scales by percent, then splits the result into whole hours and leftover minutes:
        // 34200000 at 50 is 17100000 ms, which gives "4h45m". Math.abs keeps a negative percent
        // from giving a negative time.
        remainingTimeMillis = Math.abs((maxTimeMillis * percent) / 100);
        final long hours = TimeUnit.MILLISECONDS.toHours(remainingTimeMillis);
        final long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTimeMillis - TimeUnit.HOURS.toMillis(hours));
        Log.d("yyyymain", "capacity:" + capacity + "-percent:" + percent + "-time remain:" + remainingTimeMillis + "-time max:" + maxTimeMillis);
        return hours + "h" + minutes + "m";
    }


    /**
     * True whenever an active network is reported, without checking that it is connected; a null
     * service gives false.
     */
    static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null;
    }
}
