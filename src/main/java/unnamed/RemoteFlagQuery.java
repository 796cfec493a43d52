package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface with one boolean query. Any call can fail with RemoteException.
 */
public interface RemoteFlagQuery extends IInterface {

    boolean isEnabled()  throws RemoteException;
}
