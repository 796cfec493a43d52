/*
 * Supplies a two-page pager, with a blank page at position 0 and the charge screen at position 1.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ChargePagerAdapter extends FragmentPagerAdapter {

    public ChargePagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment per call; other positions return null, and getCount of 2 keeps the
        // pager from asking for them.
        switch (position) {
            case 0:
                return new BlankFragment();
            case 1:
                return new ChargeScreenFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
