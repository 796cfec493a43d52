/*
 * Binds each AppInfo in the adapter's list to a row showing its icon and label, in list order.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import anti.virus.virusprotector.copper.R;

import java.util.ArrayList;

/**
 * Rows of risky apps: icon and name, in the order of the given list.
 */
public class AppOptimizeAdapter extends ArrayAdapter<AppInfo> {
    /**
     * The same layout id is passed to the superclass and used again here, so rows inflated in
     * getView match it.
     */
    private final int layout;

    public AppOptimizeAdapter(Context context, int layout, ArrayList<AppInfo> apps) {
        super(context, layout, apps);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is and only its contents are reset. A new row is inflated
        // with its parent's layout params but is not attached to the parent.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        AppInfo app = getItem(position);
        ((ImageView) row.findViewById(R.id.imgIconAppOptimize)).setImageDrawable(app.getIcon());
        ((TextView) row.findViewById(R.id.tvNameAppOptimize)).setText(app.getLabel());
        return row;
    }
}
