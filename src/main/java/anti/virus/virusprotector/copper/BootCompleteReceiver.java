/*
 * On each broadcast it hands the context to ServiceInterOutApp.warmUpInter; the receiver keeps no
 * state of its own and ignores the intent.
 */
package anti.virus.virusprotector.copper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anti.virus.virusprotector.copper.View.popup.ServiceInterOutApp;

public class BootCompleteReceiver extends BroadcastReceiver {
    public BootCompleteReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ServiceInterOutApp.warmUpInter(context);
    }
}
