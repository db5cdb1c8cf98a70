/*
 * Asks the system ConnectivityManager for the active network's capabilities and maps the network's
 * transport to a label.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The current network's access type as request parameters name it, or null when offline. */
object NetworkUtils {

    @JvmStatic
    fun getAccessType(context: Context, refresh: Boolean): String? {
        val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return null
        // Missing capabilities are treated as offline, as is a missing connectivity service.
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return null
        // Wi-Fi is checked first, so a network that has both Wi-Fi and cellular transports is
        // reported as "wifi".
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> null
        }
    }
}
