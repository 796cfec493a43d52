/*
 * Binds each AppSizeInfo in the adapter's list to a row showing its icon, label and formatted
 * size, in list order.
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
 * Rows of apps with their size, in the order of the given list.
 */
public class AppStorageAdapter extends ArrayAdapter<AppSizeInfo> {
    /**
     * The row layout id is kept for inflating and must contain the icon, name and size views that
     * getView looks up.
     */
    private final int layout;

    public AppStorageAdapter(Context context, int layout, ArrayList<AppSizeInfo> apps) {
        super(context, layout, apps);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and refilled, so every field has to be set again on each call
        // or it would show old data.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        AppSizeInfo app = getItem(position);
        ((ImageView) row.findViewById(R.id.imgIconAppSize)).setImageDrawable(app.getIcon());
        ((TextView) row.findViewById(R.id.tvNameAppSize)).setText(app.getLabel());
        ((TextView) row.findViewById(R.id.tvSizeAppSize)).setText(AppUtils.formatFileSize(app.getSize()));
        return row;
    }
}
