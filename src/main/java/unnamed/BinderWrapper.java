/*
 * RemoteService whose asBinder returns the public, reassignable binder field, which is null until
 * set.
 */
package unnamed;

import android.os.IBinder;

public final class BinderWrapper implements RemoteService {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
