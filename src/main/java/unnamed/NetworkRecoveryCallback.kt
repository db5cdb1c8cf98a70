package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The analytics pipeline's default-network callback: [onRecovered] runs each time the network goes
 * from no internet to internet; [available] holds the last state seen.
 */
class NetworkRecoveryCallback(
    private val connectivity: DeviceEnvironment,
    private val available: AtomicBoolean,
    private val onRecovered: () -> Unit,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        update(DeviceEnvironment.hasInternet(connectivity.connectivityManager.getNetworkCapabilities(network)))
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        update(DeviceEnvironment.hasInternet(networkCapabilities))
    }

    override fun onLost(network: Network) {
        available.set(false)
    }

    private fun update(hasInternet: Boolean) {
        if (!available.getAndSet(hasInternet) && hasInternet) {
            onRecovered()
        }
    }
}
