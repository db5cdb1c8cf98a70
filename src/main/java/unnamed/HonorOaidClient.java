package unnamed;

import android.os.IBinder;

/** Asks Honor's OAID service for the id and the tracking limit; each answer comes back through its callback binder. */
public final class HonorOaidClient {
    public final IBinder idCallback;
    public final IBinder limitCallback;

    public HonorOaidClient(IBinder idCallback, IBinder limitCallback) {
        this.idCallback = idCallback;
        this.limitCallback = limitCallback;
    }
}
