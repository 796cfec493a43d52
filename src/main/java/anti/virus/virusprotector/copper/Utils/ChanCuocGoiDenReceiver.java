/*
 * Handles phone-state broadcasts by checking the incoming number against the entries
 * CallBlockManager holds at that moment. When a matching number rings, type 1 only silences the
 * ringer, while type 2 also tries to end the call through the getITelephony and endCall methods,
 * found by reflection. The static ringerModeBefore carries the old mode from the RINGING broadcast
 * to the later IDLE broadcast. Those two broadcasts must arrive in that order for the mode to be
 * set back.
 */
package anti.virus.virusprotector.copper.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.CallBlockEntry;
import unnamed.CallBlockManager;

/**
 * Silences the ringer when a number stored by CallBlockManager rings, and sets back the mode it
 * had when that call ends.
 */
public class ChanCuocGoiDenReceiver extends BroadcastReceiver {

    protected AudioManager audioManager;
    private CallBlockManager blockStore;
    // The ringer mode from before a blocked call silenced it; each broadcast gets a new receiver.
    private static int ringerModeBefore = AudioManager.RINGER_MODE_NORMAL;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Looked up again on every broadcast because a new receiver instance handles each one.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        String action = intent.getAction();

        // The block list is reloaded on each broadcast, so entries added or removed take effect on
        // the next call.
        blockStore = new CallBlockManager(context);
        ArrayList<CallBlockEntry> list = blockStore.getCallBlocks();

        // With an empty list, the method returns without changing the ringer or logging anything.
        if (list.size() > 0) {
            if (action.equalsIgnoreCase(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                // Matching below uses exact String.equals, so a number stored as "+84123" does not
                // match an incoming "0123". If this extra is absent, phone is null and no entry
                // matches.
                String phone = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                // nếu có cuộc gọi đến
                if (intent.getStringExtra(TelephonyManager.EXTRA_STATE).equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                    // đè bẹp mode
                    for (int i = 0; i < list.size(); i++) {
                        // The break means the first matching entry in list order decides what
                        // happens.
                        if (list.get(i).getPhoneNumber().equals(phone) && list.get(i).getTypeBlock() == 1) {
                            ringerModeBefore = audioManager.getRingerMode();
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                            break;
                        } else if (list.get(i).getPhoneNumber().equals(phone) && list.get(i).getTypeBlock() == 2) {
                            ringerModeBefore = audioManager.getRingerMode();
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                            try {
                                // The method is looked up on the runtime class of the
                                // TelephonyManager and made accessible with setAccessible, because
                                // it is not part of the public API.
                                Method m = Class.forName(tm.getClass().getName()).getDeclaredMethod("getITelephony");
                                m.setAccessible(true);
                                Object telephonyService = m.invoke(tm); // Get the internal ITelephony object
                                telephonyService.getClass().getMethod("endCall").invoke(telephonyService);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // When the reflective call throws, the ringer stays silent and
                                // continue goes on to later entries instead of leaving the loop.
                                continue;
                            }
                            break;
                        }
                    }

                    // Logged on every ringing broadcast, whether or not a number matched.
                    Log.d("numberphone", "RINGER_MODE_SILENT : " + intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));

                } else if (intent.getStringExtra(TelephonyManager.EXTRA_STATE).equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    // đang nói chuyện (do gọi đi hoặc nhận)
                    Log.d("numberphone", "EXTRA_STATE_OFFHOOK : " + intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
                } else if (intent.getStringExtra(TelephonyManager.EXTRA_STATE).equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    // cuộc gọi kết thúc
                    for (int i = 0; i < list.size(); i++) {
                        // Both block types set back the mode that was set before the call rang.
                        if (list.get(i).getPhoneNumber().equals(phone) && list.get(i).getTypeBlock() == 1) {
                            // If no blocked call has rung since the process started, this writes
                            // the static default RINGER_MODE_NORMAL.
                            audioManager.setRingerMode(ringerModeBefore);
                            break;
                        } else if (list.get(i).getPhoneNumber().equals(phone) && list.get(i).getTypeBlock() == 2) {
                            audioManager.setRingerMode(ringerModeBefore);
                            break;
                        }
                    }
                    Log.d("numberphone", "EXTRA_STATE_IDLE : " + intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
                }
            }
        }
    }
}
