/*
 * Feeds a two-page pager: position 0 builds a BatteryFragment and position 1 a DataUsageFragment.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class PerformancePagerAdapter extends FragmentPagerAdapter {
    public PerformancePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public BaseFragment getItem(int position) {
        // Any position other than 0 or 1 returns null; getCount keeps the pager within those two.
        BaseFragment frag = null;
        switch (position) {
            case 0:
                frag = new BatteryFragment();
                break;
            case 1:
                frag = new DataUsageFragment();
                break;
        }
        return frag;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
