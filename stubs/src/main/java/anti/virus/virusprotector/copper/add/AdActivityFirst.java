package anti.virus.virusprotector.copper.add;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the exit-ad screen. Ads are not rebuilt, so it closes at once.
 */
public class AdActivityFirst extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
