/*
 * Network callback whose behaviour is chosen by type. For type 0, the source is a
 * ConnectivityManager. Each event recomputes whether the active network, not the one passed in,
 * has both capabilities 12 and 16, and stores the result in SystemUtils.loggingEnabled. On a
 * change from false to true, it also asks the RefreshScheduler capability for a NETWORK_AVAILABLE
 * refresh. Any other type posts a NetworkStatusRunnable to the main handler, with true on
 * availability and false on loss, and leaves capability changes to the base class.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final int type;
    /**
     * For type 0 this must be a ConnectivityManager, since it is cast to one.
     */
    public final Object source;

    public NetworkStateCallback(Object source, int type) {
        super();
        this.type = type;
        this.source = source;
    }

    @Override
    public final void onAvailable(Network network) {
        switch (this.type) {
            case 0:
                network.getClass();
                ConnectivityManager connectivityManager = (ConnectivityManager) this.source;
                // The network counts as available only when an active network exists and its
                // capabilities report both 12 and 16. A missing network or missing capabilities
                // count as unavailable.
                boolean available = false;
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities networkCap = connectivityManager.getNetworkCapabilities(activeNetwork);
                    if (networkCap != null && networkCap.hasCapability(12) && networkCap.hasCapability(16)) {
                        available = true;
                    }
                }

                // A refresh is requested only on a transition from unavailable to available,
                // judged against the stored flag before it is overwritten. The scheduler must be a
                // HomeRefreshScheduler for the cast to succeed.
                if (!SystemUtils.loggingEnabled && available) {
                    RefreshScheduler scheduler = (RefreshScheduler) AsterManager.instance.getCapability(RefreshScheduler.class);
                    if (scheduler != null) {
                        ((HomeRefreshScheduler) scheduler).scheduleRefresh(LifecycleEvent.NETWORK_AVAILABLE);
                    }
                }

                SystemUtils.loggingEnabled = available;
                return;
            default:
                NetworkStatusRunnable runnable = new NetworkStatusRunnable(this, true);
                CommonUtils2.getMainHandler().post(runnable);
                return;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        switch (this.type) {
            case 0:
                // Both arguments must be non-null; getClass throws on null.
                network.getClass();
                capabilities.getClass();
                ConnectivityManager connectivityManager = (ConnectivityManager) this.source;
                boolean available = false;
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities networkCap = connectivityManager.getNetworkCapabilities(activeNetwork);
                    if (networkCap != null && networkCap.hasCapability(12) && networkCap.hasCapability(16)) {
                        available = true;
                    }
                }

                if (!SystemUtils.loggingEnabled && available) {
                    RefreshScheduler scheduler = (RefreshScheduler) AsterManager.instance.getCapability(RefreshScheduler.class);
                    if (scheduler != null) {
                        ((HomeRefreshScheduler) scheduler).scheduleRefresh(LifecycleEvent.NETWORK_AVAILABLE);
                    }
                }

                SystemUtils.loggingEnabled = available;
                return;
            default:
                super.onCapabilitiesChanged(network, capabilities);
                return;
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (this.type) {
            case 0:
                network.getClass();
                ConnectivityManager connectivityManager = (ConnectivityManager) this.source;
                boolean available = false;
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities netCap = connectivityManager.getNetworkCapabilities(activeNetwork);
                    if (netCap != null && netCap.hasCapability(12) && netCap.hasCapability(16)) {
                        available = true;
                    }
                }

                // On loss only the flag is updated and no refresh is requested. The flag stays
                // true if another active network still qualifies.
                SystemUtils.loggingEnabled = available;
                return;
            default:
                NetworkStatusRunnable runnable = new NetworkStatusRunnable(this, false);
                CommonUtils2.getMainHandler().post(runnable);
                return;
        }
    }
}
