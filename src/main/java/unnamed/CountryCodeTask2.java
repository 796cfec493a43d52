/*
 * Fetches a JSON object on a background thread from the URL given as the first execute argument.
 * Back on the main thread, it stores the object's "countryCode" field through CountryCodeStore
 * when that field is present and non-empty.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryCodeTask2 extends AsyncTask<String, Void, JSONObject> {
    Context context;

    public CountryCodeTask2(Context context) {
        this.context = context;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject json = null;
        try {
            json = JsonFetcher.fetchJson(params[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    protected void onPostExecute(JSONObject json) {
        super.onPostExecute(json);
        if (json != null && json.has("countryCode")) {
            try {
                String code = json.getString("countryCode");
                if (code != null && !code.equals("")) {
                    CountryCodeStore.saveCountryCode(context, code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
