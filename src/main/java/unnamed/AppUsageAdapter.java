package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Rows of apps with the data they sent and received, laid out like the storage rows.
 */
public class AppUsageAdapter extends AppStorageAdapter {

    public AppUsageAdapter(Context context, int layout, ArrayList<AppSizeInfo> apps) {
        super(context, layout, apps);
    }
}
