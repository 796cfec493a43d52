/*
 * Shows total device traffic since boot as a share of one gibibyte, both as formatted text and as
 * a coloured icon band. Tapping the row opens the detailed usage activity. All values are read
 * once while the view is built, so they do not refresh while the page stays shown.
 */
package unnamed;

import android.content.Intent;
import android.net.TrafficStats;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.UseageData.DuLieuSuDungActivity;

public class DataUsageFragment extends BaseFragment {
    LinearLayout usageLayout;
    TextView titleText;
    TextView detailText;
    ImageView iconView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.frag_performance_data_usage, container, false);
        bindViews(mRootView);
        return mRootView;
    }

    private void bindViews(View mRootView) {
        usageLayout = (LinearLayout) mRootView.findViewById(R.id.lnDataUseageFragmentPerformance);
        titleText = (TextView) mRootView.findViewById(R.id.tvTittleDataUsage);
        detailText = (TextView) mRootView.findViewById(R.id.tvDetailDataUsage);
        iconView = (ImageView) mRootView.findViewById(R.id.imgIconDataUsage);
        usageLayout.setOnClickListener(new UsageClickListener());
        // Sum of received and sent bytes across all interfaces, as counted by TrafficStats.
        long dataUsage = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
        // Percent of 1 GiB (1,073,741,824 bytes) in long arithmetic: 536,870,912 bytes gives 50,
        // and anything past 1 GiB gives more than 100.
        int percentUsed = (int) (dataUsage * 100 / (1024 * 1024 * 1024));
        titleText.setText(getActivity().getString(R.string.performance_data_useage_tittle, percentUsed));
        String formattedUsage = AppUtils.formatFileSize(dataUsage);
        detailText.setText(getActivity().getString(R.string.performance_data_useage_tittle_detail, formattedUsage));
        // Bands are half-open: 1 picks the 0_0 icon, 2 the 0_15 one, 75 turns orange, and 100 or
        // more turns red. A negative value matches no band and leaves the layout's default image.
        if (percentUsed >= 0 && percentUsed < 2) {
            iconView.setImageResource(R.drawable.performance_data_used_green_0_0);
        } else if (percentUsed >= 2 && percentUsed < 15) {
            iconView.setImageResource(R.drawable.performance_data_used_green_0_15);
        } else if (percentUsed >= 15 && percentUsed < 30) {
            iconView.setImageResource(R.drawable.performance_data_used_green_15_30);
        } else if (percentUsed >= 30 && percentUsed < 50) {
            iconView.setImageResource(R.drawable.performance_data_used_green_30_50);
        } else if (percentUsed >= 50 && percentUsed < 75) {
            iconView.setImageResource(R.drawable.performance_data_used_green_50_75);
        } else if (percentUsed >= 75 && percentUsed < 90) {
            iconView.setImageResource(R.drawable.performance_data_used_orange_75_90);
        } else if (percentUsed >= 90 && percentUsed < 100) {
            iconView.setImageResource(R.drawable.performance_data_used_orange_90_100);
        } else if (percentUsed >= 100) {
            iconView.setImageResource(R.drawable.performance_data_used_red_100);
        }
    }

    class UsageClickListener implements View.OnClickListener {
        UsageClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Uses the fragment's own startActivity, so the usage screen opens over the hosting
            // activity.
            startActivity(new Intent(getActivity(), DuLieuSuDungActivity.class));
        }
    }
}
