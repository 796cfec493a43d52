package unnamed;

import android.content.pm.PackageStats;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface carrying the descriptor android.content.pm.IPackageStatsObserver. The
 * descriptor must match the caller's exactly, or enforceInterface rejects the call.
 */
public interface PackageStatsObserver extends IInterface
{
    abstract class PackageStatsObserverStub extends Binder implements PackageStatsObserver
    {
        public PackageStatsObserverStub()
        {
            attachInterface(this, "android.content.pm.IPackageStatsObserver");
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch(code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("android.content.pm.IPackageStatsObserver");
                    return true;
                // Wire format is an int flag, where non-zero means a PackageStats parcel follows,
                // then an int that is non-zero on success.
                case FIRST_CALL_TRANSACTION:
                    data.enforceInterface("android.content.pm.IPackageStatsObserver");
                    onGetStats((data.readInt()!=0) ? PackageStats.CREATOR.createFromParcel(data) : null, data.readInt()!=0);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public IBinder asBinder()
        {
            return this;
        }
    }
    void onGetStats(PackageStats stats, boolean succeeded) throws RemoteException;
}
