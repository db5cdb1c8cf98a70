package unnamed;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * Hands a connectivity change of a NetworkStateCallback (other than type 0) on to its source, a
 * connectivity listener, on the main thread.
 */
public final class NetworkStatusRunnable implements Runnable {
    public final NetworkStateCallback callback;
    public final boolean connected;

    public NetworkStatusRunnable(NetworkStateCallback callback, boolean connected) {
        this.callback = callback;
        this.connected = connected;
    }

    @Override
    public final void run() {
        ((ConnectivityMonitor.ConnectivityListener) this.callback.source).onConnectivityChanged(this.connected);
    }
}
