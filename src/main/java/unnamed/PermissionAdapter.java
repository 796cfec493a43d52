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
 * Rows of an app's important permissions. AppDetailPresenter keeps the permission's name in
 * description and its long text in label, so the row shows them in that order.
 */
public class PermissionAdapter extends ArrayAdapter<PermissionItem> {
    private final int layout;

    public PermissionAdapter(Context context, int layout, ArrayList<PermissionItem> permissions) {
        super(context, layout, permissions);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        PermissionItem item = getItem(position);
        ((ImageView) row.findViewById(R.id.imgIconPermission)).setImageDrawable(item.getIcon());
        ((TextView) row.findViewById(R.id.tvNamePermission)).setText(item.getDescription());
        ((TextView) row.findViewById(R.id.tvDetailPermission)).setText(item.getLabel());
        return row;
    }
}
