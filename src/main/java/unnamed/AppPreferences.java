/*
 * Reads and writes the app's persisted settings as static getter and setter pairs over one private
 * SharedPreferences file, and the two sides of each pair agree only through a shared string key.
 * Timestamps are kept in two forms. Epoch milliseconds are compared against fixed windows of one
 * hour, three hours and nine days. Strings in the "mm-HH-dd-MM-yyyy" pattern are parsed by
 * AppUtils to schedule alarms. Every write goes through commit(), which writes before returning,
 * and setters that return boolean pass on its success flag. The class holds no state of its own,
 * so each call sees the latest committed value.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppPreferences {

    /**
     * Overwrites any earlier list code; commit() finishes the write before the method returns.
     */
    public static void setListCountryCode(Context context, String code) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("key_list_country_code", code);
        editor.commit();
    }

    /**
     * Returns "" rather than null when nothing has been stored, and AppUtils.fetchCountryCode
     * tests for exactly that to decide whether to start a lookup.
     */
    public static String getMyCountryCode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        return preferences.getString("key_my_country_code", "");
    }

    public static void setMyCountryCode(Context context, String code) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("key_my_country_code", code);
        editor.commit();
    }


    /**
     * A missing key defaults to now, so dis is 0 and the result is false until
     * refreshLockscreenTime has run. The result is true only past 3,600,000 ms (one hour):
     * refreshed at 10:00:00.000 and checked at 11:00:00.001 gives true. If the clock goes
     * backwards, dis is negative and the result is false.
     */
    public static boolean isLockscreenExpired(Context context){
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long lastTime = preferences.getLong("open_lockscreen", now);
        long dis = now - lastTime;
        if (dis > 60*60*1000){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Restarts the one-hour window that isLockscreenExpired measures, and returns commit()'s
     * success flag.
     */
    public static boolean refreshLockscreenTime(Context context){
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("open_lockscreen", System.currentTimeMillis());
        return editor.commit();
    }


    /**
     * When nothing is stored, the default is the current time formatted with the same pattern, so
     * a caller that parses it gets the current time with seconds dropped.
     */
    public static String getNotifyOpenAppDate(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        Date date = new Date();
        // This pattern must match the one the setters use and the one AppUtils parses with. "mm"
        // is minutes and "HH" is the 0-23 hour, so 14:05 on 3 June 2024 is stored as
        // "05-14-03-06-2024".
        String format = "mm-HH-dd-MM-yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return preferences.getString("notify_open_app", simpleDateFormat.format(date));
    }

    /**
     * The pattern keeps only minute precision, so seconds and milliseconds of date are lost.
     */
    public static void setNotifyOpenAppDate(Context context, Date date) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String format = "mm-HH-dd-MM-yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        editor.putString("notify_open_app", simpleDateFormat.format(date));
        editor.commit();
    }

    /**
     * Read-modify-write starting from a default of 1, so the first call stores 2 and each later
     * call adds one.
     */
    public static void incrementVirusInstallCount(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("notify_virus_when_install_4_app",
                preferences.getInt("notify_virus_when_install_4_app", 1) + 1);
        editor.commit();
    }

    /**
     * True only when the stored count is a multiple of 6. Before any increment the default 1 gives
     * false. After five increments (2, 3, 4, 5, 6) it is true, then false again until the count
     * reaches 12.
     */
    public static boolean shouldNotifyVirusInstall(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        return preferences.getInt("notify_virus_when_install_4_app", 1) % 6 == 0;
    }

    /**
     * Defaults to false when the key has never been written.
     */
    public static boolean isSubscribed(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        return preferences.getBoolean("subscription", false);
    }

    /**
     * Returns 0 until setUnlockFunction stores a value; what each int means is left to callers.
     */
    public static int getUnlockFunction(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        return preferences.getInt("unlock_function", 0);
    }

    public static void setUnlockFunction(Context context, int function) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("unlock_function", function);
        editor.commit();
    }

    /**
     * Falls back to the current time in the same pattern, like getNotifyOpenAppDate;
     * AppUtils.scheduleVirusReminder parses the result.
     */
    public static String getShowNotifiHaveVirusDate(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        Date date = new Date();
        String format = "mm-HH-dd-MM-yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return preferences.getString("show_notifi_have_virus", simpleDateFormat.format(date));
    }

    public static void setShowNotifiHaveVirusDate(Context context, Date date) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String format = "mm-HH-dd-MM-yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        editor.putString("show_notifi_have_virus", simpleDateFormat.format(date));
        editor.commit();
    }

    /**
     * A missing key reads as 0, so this is false until updateVirusShowTime has run. The window is
     * 777,600,000 ms (nine days), which still fits in an int. Shown 8 days ago gives true; shown
     * 10 days ago gives false.
     */
    public static boolean wasVirusShownRecently(Context context) {

        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        long currentTime = System.currentTimeMillis();
        long lastShowVirusTime = preferences.getLong("key_show_virus", 0);

        return (currentTime - lastShowVirusTime) < (9 * 24 * 60 * 60 * 1000);
    }

    /**
     * Restarts the nine-day window that wasVirusShownRecently measures.
     */
    public static boolean updateVirusShowTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("key_show_virus", System.currentTimeMillis());
        return editor.commit();
    }

    /**
     * Defaults to true, so notifications count as on until toggleShowNotifi is first called.
     */
    public static boolean isShowNotifi(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        return preferences.getBoolean("show_notifi", true);
    }

    /**
     * Flips the stored flag from its current value, which defaults to true, so the first call
     * stores false. The return value is commit()'s success, not the new setting.
     */
    public static boolean toggleShowNotifi(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("show_notifi", !preferences.getBoolean("show_notifi", true));
        return editor.commit();
    }

    /**
     * Returns the raw "-"-joined package list that AppUtils.getLockedApps splits; "" means nothing
     * is stored.
     */
    public static String getListAppLock(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        return preferences.getString("list_app_lock", "");
    }

    public static void setListAppLock(Context context, String list) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("list_app_lock", list);
        editor.commit();
    }

    /**
     * Returns the PIN exactly as it was stored, or "" when none has been set.
     */
    public static String getPinAppLock(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        return preferences.getString("pin_app_lock", "");
    }

    public static void setPinAppLock(Context context, String pin) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("pin_app_lock", pin);
        editor.commit();
    }

    /**
     * Type 1 loads the bold asset, type 2 loads the regular asset, and any other value returns
     * null. A new Typeface is created from assets on each call.
     */
    public static Typeface loadTypeface(Activity activity, int type){
        Typeface tf = null;
        if (type == 1){
            tf = Typeface.createFromAsset(activity.getAssets(), "linottebold.ttf");
        } else if (type == 2){
            tf = Typeface.createFromAsset(activity.getAssets(), "linotteregular.ttf");
        }
        return tf;
    }

    /**
     * Stores the current epoch time under "risk_app" and returns commit()'s success.
     */
    public static boolean updateRiskAppTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("risk_app", System.currentTimeMillis());
        return editor.commit();
    }

    /**
     * Ignored packages are kept as one string with no separator, starting from the default "0":
     * adding "a.b" and then "c.d" stores "0a.bc.d". Membership is String.contains on the whole
     * string, and nothing is written when pk is already found.
     */
    public static void addIgnoreSecure(Context context, String pk){
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String listIgnore = preferences.getString("ignore_secure", "0");
        if (!listIgnore.contains(pk)){
            listIgnore += pk;
            editor.putString("ignore_secure", listIgnore);
            editor.commit();
        }
    }

    /**
     * Uses replace, so every occurrence of pk in the concatenated string is removed. The string is
     * logged before and after, and nothing is written when pk is absent.
     */
    public static void removeIgnoreSecure(Context context, String pk){
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String listIgnore = preferences.getString("ignore_secure", "0");
        Log.d("abcd", listIgnore);
        if (listIgnore.contains(pk)){
            listIgnore = listIgnore.replace(pk, "");
            Log.d("abcd", listIgnore);
            editor.putString("ignore_secure", listIgnore);
            editor.commit();
        }
    }

    /**
     * Returns "0" when nothing has ever been added; callers test membership against this whole
     * concatenated string.
     */
    public static String getIgnoreSecure(Context context){
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        return preferences.getString("ignore_secure", "0");
    }

    /**
     * The key is spelled "fisrt_open" here and in isFirstOpen, and the two must match.
     */
    public static boolean setFirstOpen(Context context, boolean isFirstOpen) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("fisrt_open", isFirstOpen);
        return editor.commit();
    }

    /**
     * True until setFirstOpen(false) has been committed.
     */
    public static boolean isFirstOpen(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        return preferences.getBoolean("fisrt_open", true);
    }

    /**
     * Stores the current epoch time under "open_ads_lockscreen" and returns commit()'s success.
     */
    public static boolean updateAdsLockscreenTime(Context context){
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("open_ads_lockscreen", System.currentTimeMillis());
        return editor.commit();
    }

    /**
     * The window is 10,800,000 ms (three hours). A never-set key reads as 0, so this is false
     * until updateScanVirusTime has run.
     */
    public static boolean wasScannedRecently(Context context) {

        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        long currentTime = System.currentTimeMillis();
        long lastScanTime = preferences.getLong("scan_virus", 0L);
        return (currentTime - lastScanTime) < (3 * 60 * 60 * 1000);
    }

    /**
     * Restarts the three-hour window that wasScannedRecently checks.
     */
    public static boolean updateScanVirusTime(Context context){
        SharedPreferences preferences = context.getSharedPreferences("com.icebear.antivirus.booster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("scan_virus", System.currentTimeMillis());
        return editor.commit();
    }
}
