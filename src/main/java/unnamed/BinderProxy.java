/*
 * Implements RemoteService by handing back whatever IBinder is stored in the public binder field,
 * which is null until it is set.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy implements RemoteService {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
