/*
 * Throttles two alerts, a battery notice and a Wi-Fi popup, to once every five hours each. It
 * keeps a separate last-shown time for each in one shared private preferences file. The should
 * methods only compare; a time moves only when the matching mark method is called.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class NotificationTimer {
    public static boolean shouldShowBatteryNotice(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.ipsum.lorem.screen.ICE.SETTINGS", Context.MODE_PRIVATE);
        long lastBatteryAlert = preferences.getLong("KEY_NOTIFICATION_BATTERY", 0L);
        // 5 * 3600 * 1000 is 18,000,000 ms. With nothing stored, the default 0 makes the gap the
        // whole current time, so the first check returns true.
        return (System.currentTimeMillis() - lastBatteryAlert) > (5 * 3600 * 1000L);
    }

    public static boolean markBatteryNotice(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("com.ipsum.lorem.screen.ICE.SETTINGS", Context.MODE_PRIVATE).edit();
        editor.putLong("KEY_NOTIFICATION_BATTERY", System.currentTimeMillis());
        return editor.commit();
    }

    public static boolean shouldShowWifiPopup(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.ipsum.lorem.screen.ICE.SETTINGS", Context.MODE_PRIVATE);
        long lastWifiAlert = prefs.getLong("KEY_POPUP_WIFI", 0L);
        // Same rule as the battery check, but keyed separately, so showing one alert does not
        // delay the other.
        return (System.currentTimeMillis() - lastWifiAlert) > (5 * 3600 * 1000L);
    }

    public static boolean markWifiPopup(Context context) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("com.ipsum.lorem.screen.ICE.SETTINGS", Context.MODE_PRIVATE).edit();
        prefs.putLong("KEY_POPUP_WIFI", System.currentTimeMillis());
        return prefs.commit();
    }
}
