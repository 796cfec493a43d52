/*
 * Shows a two-page pager that opens on page 1 and is allowed to appear above the keyguard.
 * Selecting page 0 finishes the activity.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import anti.virus.virusprotector.copper.R;

/**
 * Charge lock screen: a pager on ChargePagerAdapter opened at the charge page. Swiping to the
 * blank page closes it.
 */
public class ChargeLockActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set before setContentView so the window can show over the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.ac_charge_lock);
        ViewPager pager = (ViewPager) findViewById(R.id.vpChargeLock);
        pager.setAdapter(new ChargePagerAdapter(getSupportFragmentManager()));
        // Opening on page 1 leaves page 0 to the left, so one swipe back reaches it.
        pager.setCurrentItem(1);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    finish();
                }
            }
        });
    }
}
