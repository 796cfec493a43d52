/*
 * Downloads the body at a URL, decodes it as UTF-8 and parses the whole text as a single JSON
 * object.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFetcher {
    public static String readText(Reader r) throws IOException {
        StringBuilder sb = new StringBuilder();
        int cp;
        // Reads one char at a time until end of stream; the BufferedReader passed in by fetchJson
        // keeps each read from going to the raw stream.
        while ((cp = r.read()) != -1)
            sb.append((char) cp);
        return sb.toString();
    }

    public static JSONObject fetchJson(String url) throws IOException, JSONException {
        InputStream is = new URL(url).openStream();
        try {
            BufferedReader buff = new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));
            String textJson = readText(buff);
            return new JSONObject(textJson);
        } finally {
            // Closing the underlying stream in finally releases it even when reading or parsing
            // throws.
            is.close();
        }
    }
}
