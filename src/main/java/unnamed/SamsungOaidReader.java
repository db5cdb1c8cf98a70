/*
 * Reads the OAID through a device ID service binder by wrapping the IBinder with the AIDL stub and
 * calling getOAID. A null interface raises ExceptionWrapper, and a failed remote call surfaces as
 * RemoteException.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import repeackage.com.samsung.android.deviceidservice.IDeviceIdService;

public final class SamsungOaidReader implements BinderIdReader {
    @Override
    public final String readId(IBinder iBinder) throws RemoteException {
        IDeviceIdService iDeviceIdServiceAsInterface = IDeviceIdService.Stub.asInterface(iBinder);
        if (iDeviceIdServiceAsInterface != null) {
            return iDeviceIdServiceAsInterface.getOAID();
        }
        throw new ExceptionWrapper("IDeviceIdService is null");
    }
}
