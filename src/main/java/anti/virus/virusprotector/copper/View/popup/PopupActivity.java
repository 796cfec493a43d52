/*
 * Shows a low-battery message that includes the percent passed in the intent. Either button closes
 * the popup; the open button first launches the performance screen.
 */
package anti.virus.virusprotector.copper.View.popup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.Performance.HieuSuatActivity;

import unnamed.ActivityBase;

/**
 * Low-battery popup started by BatteryLowReceiver with "KEY_BATTERY", the battery percent. Its
 * button opens the performance hub; close just dismisses it.
 */
public class PopupActivity extends ActivityBase implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_popup);
        // getIntExtra returns -1 when the extra is absent, and that value is formatted into the
        // message as is.
        int percent = getIntent().getIntExtra("KEY_BATTERY", -1);
        TextView batteryText = (TextView) findViewById(R.id.tvBatteryPopup);
        batteryText.setText(getString(R.string.popup_battery_low, percent));
        findViewById(R.id.btOpenPopup).setOnClickListener(this);
        findViewById(R.id.btClosePopup).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btOpenPopup) {
            startActivity(new Intent(this, HieuSuatActivity.class));
        }
        // finish runs for both buttons, so the popup closes whether or not the performance screen
        // was started.
        finish();
    }
}
