package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class CountryCodeStore {
    public static void saveCountryCode(Context context, String code) {
        SharedPreferences.Editor editor = context.getSharedPreferences("setting", 0).edit();
        editor.putString("key_my_country_code", code);
        editor.commit();
    }

    public static String getCountryCode(Context context) {
        // Returns an empty string when nothing has been saved; mode 0 is MODE_PRIVATE.
        return context.getSharedPreferences("setting", 0).getString("key_my_country_code", "");
    }
}
