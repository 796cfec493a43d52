package anti.virus.virusprotector.copper.View.popup;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the out-of-app interstitial service. Ads are not rebuilt, so the service does
 * nothing while it runs, and warmUpInter preloads nothing.
 */
public class ServiceInterOutApp extends Service {

    public static void warmUpInter(Context context) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
