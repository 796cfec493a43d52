package unnamed;

import java.io.IOException;

/**
 * A running app process: its cmdline is a package name, optionally with a ":process" suffix.
 * It counts as foreground when the kernel gives it the foreground score (oom_score_adj 0).
 */
public class ProcessEntry extends ProcessInfo {
    public final boolean foreground;
    public final int uid;

    public ProcessEntry(int pid) throws IOException, NotAppProcessException {
        super(pid);
        // App processes are named after their package; daemons and kernel threads are not.
        if (cmdline == null || cmdline.startsWith("/") || !cmdline.contains(".")) {
            throw new NotAppProcessException("not an app process: " + pid);
        }
        uid = getStatus().getUid();
        foreground = FileUtils.readFile(String.format("/proc/%d/oom_score_adj", pid)).trim().equals("0");
    }

    public String getPackageName() {
        return cmdline.split(":")[0];
    }

    public static final class NotAppProcessException extends Exception {
        public NotAppProcessException(String message) {
            super(message);
        }
    }
}
