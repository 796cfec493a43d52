/*
 * Tests of call blocking: entries added through the privacy screen or straight through
 * CallBlockerDbHelper, and how the PHONE_STATE receiver reacts, driven by phoneState. In these
 * tests a type 1 entry only silences the ringer while its number rings, and a type 2 entry also
 * ends the call through the ITelephony that TelephonyManager returns. Telephony counts those
 * endCall calls, and dropTelephony clears it after each test.
 */
package anti.virus.virusprotector.copper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListView;

import com.android.internal.telephony.ITelephony;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import anti.virus.virusprotector.copper.View.Privacy.ChinhSachActivity;
import unnamed.CallBlockEntry;
import unnamed.CallBlockManager;
import unnamed.CallBlockerDbHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The privacy screen (call blocker list) and ChanCuocGoiDenReceiver on PHONE_STATE. */
@RunWith(RobolectricTestRunner.class)
public class CallBlockerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

    /** What getITelephony hands the receiver; it is null under Robolectric unless a test sets one. */
    public static class Telephony extends ITelephony.Default {
        /**
         * How many times endCall was called; blockTypeAlsoEndsTheCall expects exactly 1.
         */
        public int ended;

        public boolean endCall() {
            ended++;
            return true;
        }
    }

    @After
    public void dropTelephony() {
        // Sets the test telephony back to null so later tests see none.
        TelephonyManager.setupITelephonyForTest(null);
    }

    @Test
    public void privacyScreenAddsAndListsABlockedNumber() {
        ChinhSachActivity activity = Robolectric.buildActivity(ChinhSachActivity.class,
                new Intent(app, ChinhSachActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.edtNamePrivacy)).setText("Spam");
        ((EditText) activity.findViewById(R.id.edtPhonePrivacy)).setText("0901234567");
        // This radio button stores the entry as type 2, which the getTypeBlock check confirms.
        activity.findViewById(R.id.rbBlockPrivacy).performClick();
        activity.findViewById(R.id.btAddPrivacy).performClick();

        // Reading back through CallBlockManager checks the stored row as well as the on-screen
        // list.
        ArrayList<CallBlockEntry> blocks = new CallBlockManager(app).getCallBlocks();
        assertEquals(1, blocks.size());
        assertEquals("Spam", blocks.get(0).getName());
        assertEquals("0901234567", blocks.get(0).getPhoneNumber());
        assertEquals(2, blocks.get(0).getTypeBlock());
        ListView list = (ListView) activity.findViewById(R.id.lvPrivacy);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().contains("0901234567"));
    }

    @Test
    public void silenceTypeSilencesItsNumberOnlyAndIdleRestoresTheUsersMode() {
        // Starting in vibrate rather than the default mode shows that IDLE restores the user's own
        // mode, not a fixed one.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        new CallBlockerDbHelper(app).addCallBlock("Shop", "111", 1);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "222");
        // A number that is not on the list leaves the ringer as it was.
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "111");
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, "111");
        // IDLE brings back the mode saved before silencing, vibrate here.
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
    }

    @Test
    public void blockTypeAlsoEndsTheCall() {
        Telephony telephony = new Telephony();
        TelephonyManager.setupITelephonyForTest(telephony);
        new CallBlockerDbHelper(app).addCallBlock("Spam", "333", 2);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "333");
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        // endCall is expected exactly once for a single RINGING broadcast.
        assertEquals(1, telephony.ended);
    }

    private void phoneState(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // The broadcast is only delivered to the receiver once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
