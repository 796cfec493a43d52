/*
 * Parses a process's statm file into a fixed array of page counts, one per whitespace-separated
 * field. Instances are built only through get.
 */
package unnamed;

import java.io.IOException;

/**
 * The page counts of /proc/[pid]/statm: size, resident and shared first.
 */
public class ProcessMemory {
    private final long[] pages;

    private ProcessMemory(String content) {
        // Trimming first prevents an empty leading field. Any field that is not a number makes
        // parseLong throw NumberFormatException.
        String[] parts = content.trim().split("\\s+");
        pages = new long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            pages[i] = Long.parseLong(parts[i]);
        }
    }

    public static ProcessMemory get(int pid) throws IOException {
        // The values are page counts, not bytes.
        return new ProcessMemory(FileUtils.readFile(String.format("/proc/%d/statm", pid)));
    }
}
