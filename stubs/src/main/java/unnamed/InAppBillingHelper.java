package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the store's in-app billing helper. There is no store here: setup reports
 * failure, every purchase ends unpaid with no purchase, and no activity result is handled.
 */
public class InAppBillingHelper {
    static final int BILLING_UNAVAILABLE = 3;

    public interface SetupFinishedListener {
        void onSetupFinished(BillingStatus result);
    }

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(BillingStatus result, PurchaseDetails purchase);
    }

    public InAppBillingHelper(Context context, String base64PublicKey) {
    }

    public void startSetup(SetupFinishedListener listener) {
        listener.onSetupFinished(new BillingStatus(BILLING_UNAVAILABLE, "billing unavailable"));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   PurchaseFinishedListener listener, String developerPayload) {
        listener.onPurchaseFinished(new BillingStatus(BILLING_UNAVAILABLE, "billing unavailable"), null);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
