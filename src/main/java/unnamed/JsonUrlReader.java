/*
 * Downloads a URL and parses its whole body as one JSON object.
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

public class JsonUrlReader {
    /**
     * Appends one char at a time until read() returns -1, so the whole body is held in memory.
     */
    public static String readAll(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        int cp;
        while ((cp = reader.read()) != -1) {
            sb.append((char) cp);
        }
        return sb.toString();
    }

    /**
     * Decodes the body as UTF-8. The stream is closed in finally even when parsing fails, and the
     * IOException or JSONException still reaches the caller.
     */
    public static JSONObject fetchJson(String url) throws IOException, JSONException {
        InputStream inputStream = new URL(url).openStream();

        try {
            BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
            return new JSONObject(readAll(rd));
        } finally {
            inputStream.close();
        }
    }
}
