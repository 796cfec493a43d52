/*
 * Saves and reads one country code string in the private "setting" preferences, under a single key
 * that both methods share.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class CountryCodeStore {
    public static void saveCountryCode(Context context, String code) {
        SharedPreferences.Editor editor = context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
        editor.putString("key_my_country_code", code);
        // commit writes synchronously and blocks the calling thread until done.
        editor.commit();
    }

    public static String getCountryCode(Context context) {
        // Returns an empty string when nothing has been saved.
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("key_my_country_code", "");
    }
}
