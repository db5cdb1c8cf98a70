package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

/** Reads a vendor's advertising id from the binder of its bound id service. */
public interface BinderIdReader {
    String readId(IBinder binder) throws RemoteException;
}
