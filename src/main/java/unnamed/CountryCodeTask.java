/*
 * Looks up a country code in the background and saves it. execute takes a string that
 * doInBackground passes to JsonUrlReader.fetchJson, and onPostExecute stores the countryCode field
 * of the returned JSON through AppPreferences.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryCodeTask extends AsyncTask {


    @Override
    protected Object doInBackground(Object[] params) {
        return requestCountry((String) params[0]);
    }

    @Override
    protected void onPostExecute(Object json) {
        applyCountry((JSONObject) json);
    }

    Context context;
    public CountryCodeTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected JSONObject requestCountry(String... params) {
        // Any exception is printed and turns into a null result.
        JSONObject jsonObject = null;
        try {
            jsonObject = JsonUrlReader.fetchJson(params[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    protected void applyCountry(JSONObject jsonObject) {
        super.onPostExecute(jsonObject);
        // Nothing is saved when the result is null, lacks countryCode, or holds an empty string.
        if (jsonObject != null && jsonObject.has("countryCode")) {
            try{
                String myAddressCountry = jsonObject.getString("countryCode");
                if (myAddressCountry!=null && !myAddressCountry.equals("")) {
                    AppPreferences.setMyCountryCode(context, myAddressCountry);
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

    }
}
