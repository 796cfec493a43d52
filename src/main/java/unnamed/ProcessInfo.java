/*
 * Holds a process id with its command line read from /proc, and can be passed between components
 * as a Parcelable. The stat, status and memory getters read fresh data on each call through the
 * matching helper types, so they can throw IOException if the process has gone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.IOException;

public class ProcessInfo implements Parcelable {
    public final String cmdline;
    public final int pid;

    // Falls back to the name from the status file when cmdline is empty
    static String readCmdline(int pid) throws IOException {
        String value = null;
        try {
            String path = String.format("/proc/%d/cmdline", pid);
            value = FileUtils.readFile(path).trim();
        } catch (IOException e) {
        }
        // An IOException from the cmdline file is dropped so the status lookup can take over; an
        // error there is thrown to the caller.
        return (TextUtils.isEmpty(value)) ? ProcessStatus.get(pid).getName() : value;
    }

    public ProcessInfo(int pid) throws IOException {
        this.pid = pid;
        // cmdline is final and set here, so an unreadable pid fails the constructor rather than
        // leaving a half-built object.
        cmdline = readCmdline(pid);
    }

    public ProcessStat getStat() throws IOException {
        return ProcessStat.get(pid);
    }

    public ProcessStatus getStatus() throws IOException {
        return ProcessStatus.get(pid);
    }

    public ProcessMemory getMemInfo() throws IOException {
        return ProcessMemory.get(pid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match ProcessInfo(Parcel): string first, then int. Changing either side
        // alone would read the fields wrongly.
        dest.writeString(this.cmdline);
        dest.writeInt(this.pid);
    }

    protected ProcessInfo(Parcel in) {
        this.cmdline = in.readString();
        this.pid = in.readInt();
    }

    public static final Creator<ProcessInfo> CREATOR = new Creator<ProcessInfo>() {
        @Override
        public ProcessInfo createFromParcel(Parcel source) {
            return new ProcessInfo(source);
        }

        @Override
        public ProcessInfo[] newArray(int size) {
            return new ProcessInfo[size];
        }
    };
}
