/*
 * Throttles an antivirus popup with one timestamp kept in its own preferences file, separate from
 * AppPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PopupPrefs {

    /**
     * True when more than 18,000,000 ms (five hours) have passed since the last update. A
     * never-set key reads as 0, so the first check is true.
     */
    public static boolean shouldShowAntivirusPopup(Context context) {

        SharedPreferences preferences = context.getSharedPreferences("com.ipsum.lorem.screen.ICE.SETTINGS", Context.MODE_PRIVATE);
        long currentTime = System.currentTimeMillis();
        long lastShowAntivirusTime = preferences.getLong("KEY_POPUP_ANTIVIRUS", 0);

        return (currentTime - lastShowAntivirusTime) > (5 * 60 * 60 * 1000);
    }

    public static boolean updatePopupAntivirusTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.ipsum.lorem.screen.ICE.SETTINGS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("KEY_POPUP_ANTIVIRUS", System.currentTimeMillis());
        return editor.commit();
    }
}
