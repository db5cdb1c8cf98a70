package unnamed

import com.wh.yuyabo.BuildConfig

/**
 * Decides whether the monitoring SDK may start: in the app's own process package, for a user with a
 * tenant, after the user agreement was accepted.
 */
class UserDataWriter {
    fun shouldEnable(packageName: String, hasTenant: Boolean, agreed: Boolean): Boolean =
        agreed && hasTenant && packageName == BuildConfig.APPLICATION_ID
}
