package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import anti.virus.virusprotector.copper.R;

import java.util.ArrayList;

/**
 * Rows of whitelisted apps, each with a remove button. Removing deletes the app from
 * whitelist.db, drops the row, and tells the white list screen the position through its
 * "com.ibear.antivirus.delete_white_list" broadcast. The adapter keeps its own copy of the list,
 * since the screen's presenter removes the position from its own.
 */
public class WhiteListAdapter extends ArrayAdapter<WhitelistEntry> {
    private final Activity activity;
    private final int layout;

    public WhiteListAdapter(Activity activity, int layout, ArrayList<WhitelistEntry> whitelist) {
        super(activity, layout, new ArrayList<>(whitelist));
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(activity).inflate(layout, parent, false);
        final WhitelistEntry entry = getItem(position);
        ImageView icon = row.findViewById(R.id.imgIconWhiteList);
        try {
            icon.setImageDrawable(activity.getPackageManager().getApplicationIcon(entry.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            icon.setImageResource(R.drawable.ic_app_risk_optimize);
        }
        ((TextView) row.findViewById(R.id.tvNameWhiteList)).setText(entry.getName());
        row.findViewById(R.id.btRemoveWhiteList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AppScanner(activity).removeFromWhitelist(entry);
                remove(entry);
                Intent intent = new Intent("com.ibear.antivirus.delete_white_list");
                intent.setPackage(activity.getPackageName());
                intent.putExtra("position_remove", position);
                activity.sendBroadcast(intent);
            }
        });
        return row;
    }
}
