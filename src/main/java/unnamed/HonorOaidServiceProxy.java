package unnamed;

import android.os.IBinder;

/** The Honor OAID service in another process, reached through its binder. */
public final class HonorOaidServiceProxy implements HonorOaidService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
