package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * What the analytics uploader reads from the device: kind 2 wraps the connectivity service of the
 * application it is built with, kind 1 the tracker settings that give the current app and session
 * snapshot stamped on stored and uploaded events.
 */
class DeviceEnvironment(source: Any?, @JvmField val kind: Int) {

    @JvmField
    val target: Any? = when (kind) {
        2 -> (source as Context).getSystemService(Context.CONNECTIVITY_SERVICE)
        else -> source
    }

    val connectivityManager: ConnectivityManager
        get() = target as ConnectivityManager

    /** The snapshot of the current app and session, or null when the tracker has none yet. */
    fun buildAppInfo(): AnalyticsDeviceSnapshot? = (target as TrackerConfig).currentSnapshot()

    fun uploadContext(): AnalyticsDeviceSnapshot? = buildAppInfo()

    companion object {
        @JvmStatic
        fun hasInternet(capabilities: NetworkCapabilities?): Boolean =
            capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
