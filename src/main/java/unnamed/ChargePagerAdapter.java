package unnamed;

/**
 * Two pages: a blank page at position 0 and the charge screen at position 1.
 */
public class ChargePagerAdapter extends BaseFragmentPagerAdapter {

    public ChargePagerAdapter(PagerManager manager) {
        super(manager);
    }

    /**
     * Positions other than 0 and 1 return null; getCount keeps the pager within that range.
     */
    @Override
    public BaseFragment getItem(int position) {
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
