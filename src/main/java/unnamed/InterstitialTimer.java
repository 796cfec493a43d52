/*
 * Keeps a timestamp in private preferences to decide whether twenty minutes have passed since an
 * interstitial was last marked shown.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class InterstitialTimer {
    public static boolean shouldShowInterstitial(Context context) {
        long twentyMinutesInMillis = 20 * 60 * 1000;
        SharedPreferences prefs = context.getSharedPreferences("show_time_inter", Context.MODE_PRIVATE);
        long lastTimestamp = prefs.getLong("show_inter_out_app", 0L);
        // With no stored time, the first call records now and answers false, so the earliest true
        // comes twenty minutes after first use.
        if (lastTimestamp == 0L) {
            markInterstitialShown(context);
            return false;
        } else {
            long now = System.currentTimeMillis();
            // Only reads the clock; the wait restarts only when markInterstitialShown is called.
            return (now - lastTimestamp) > twentyMinutesInMillis;
        }
    }

    public static boolean markInterstitialShown(Context context) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences("show_time_inter", Context.MODE_PRIVATE)
                .edit();
        editor.putLong("show_inter_out_app", System.currentTimeMillis());
        return editor.commit();
    }
}
