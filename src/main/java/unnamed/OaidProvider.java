package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * A vendor's OAID service: turns the bound service's binder into its interface, then reads the id
 * from it.
 */
public interface OaidProvider {

    Object asInterface(IBinder binder);

    Object fetchOaid(Object service) throws RemoteException;
}
