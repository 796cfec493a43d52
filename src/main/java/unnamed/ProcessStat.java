package unnamed;

import java.io.IOException;

/**
 * The fields of /proc/[pid]/stat. The command name in brackets may hold spaces, so the fields
 * after it are split from its closing bracket on.
 */
public class ProcessStat {
    private final String[] fields;

    private ProcessStat(String content) {
        int close = content.lastIndexOf(')');
        String[] rest = content.substring(close + 2).trim().split("\\s+");
        fields = new String[rest.length + 2];
        fields[0] = content.substring(0, content.indexOf(' '));
        fields[1] = content.substring(content.indexOf('(') + 1, close);
        System.arraycopy(rest, 0, fields, 2, rest.length);
    }

    public static ProcessStat get(int pid) throws IOException {
        return new ProcessStat(FileUtils.readFile(String.format("/proc/%d/stat", pid)));
    }
}
