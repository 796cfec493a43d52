/*
 * Reads a text file into one string. The reader is closed whether or not the read fails, and any
 * IOException is passed to the caller.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class FileUtils {
    /**
     * Reads a whole text file, its lines joined with "\n".
     */
    public static String readFile(String path) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new FileReader(path));
        try {
            String line = reader.readLine();
            while (line != null) {
                sb.append(line);
                line = reader.readLine();
                // A newline is added only between lines, so the result never ends with one, and an
                // empty file gives "".
                if (line != null) {
                    sb.append('\n');
                }
            }
        } finally {
            // Closing in finally releases the file even when readLine throws.
            reader.close();
        }
        return sb.toString();
    }
}
