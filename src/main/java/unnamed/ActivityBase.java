package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of every screen. The toolbar's up arrow acts as back.
 */
public class ActivityBase extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
