package unnamed;

import java.io.IOException;

/**
 * The fields of /proc/[pid]/status.
 */
public class ProcessStatus {
    private final String content;

    private ProcessStatus(String content) {
        this.content = content;
    }

    public static ProcessStatus get(int pid) throws IOException {
        return new ProcessStatus(FileUtils.readFile(String.format("/proc/%d/status", pid)));
    }

    /** The value after "key:", or null when the key is missing. */
    public String getValue(String key) {
        for (String line : content.split("\n")) {
            if (line.startsWith(key + ":")) {
                return line.substring(key.length() + 1).trim();
            }
        }
        return null;
    }

    public String getName() {
        return getValue("Name");
    }

    /** The real uid, the first number of the "Uid" line. */
    public int getUid() {
        return Integer.parseInt(getValue("Uid").split("\\s+")[0]);
    }
}
