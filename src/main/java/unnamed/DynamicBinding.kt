package unnamed

import android.Manifest
import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/**
 * One holder for several roles, chosen by kind. As a view binding (kinds 3, 12, 20) primary is the
 * root view and secondary/extra are the two views its users reach; other roles keep their three
 * collaborators in the same fields.
 */
class DynamicBinding(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val extra: Any?
) {

    /**
     * Web host: the page's permission handler, the location provider and the main-thread handler
     * the location answers are posted to.
     */
    constructor(handler: PermissionHandler) :
        this(0, handler, AndroidLocationProvider(), Handler(Looper.getMainLooper()))

    /**
     * Answers the page's location request: asks for the location permission; the permission
     * result requests the location and reports it to the callback, so the answer always comes
     * through the callback and null is returned.
     */
    fun openWebContainer(ctx: ActivityWebViewPair, callback: WebBridgeCallback): ApiResponse2? {
        val activity = ctx.activity
        if (!isAlive(activity)) {
            return ApiResponse2(-1, null, "web container unavailable")
        }
        val onPermission = LocationResultCallback(this, WeakReference(callback), WeakReference(activity), 0)
        (primary as PermissionHandler).requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            onPermission
        )
        return null
    }

    /** Expanded-field decoder: the bits it reads (the same array as primary). */
    @JvmField
    val information: Any? = primary

    /** The list a dialog binding shows; its dismiss handler detaches the adapter. */
    @JvmField
    var recyclerView: Any? = null

    /** Kind 3 (splash): the root layout. */
    val root: Any?
        get() = primary

    /** Kind 3 (splash): the container the splash ad is shown in. */
    val adContainer: Any?
        get() = secondary

    companion object {
        @JvmField
        var instance: DynamicBinding? = null

        /**
         * Expanded-field decoder: the [length] bits from [position] of [bits] as an unsigned
         * number, the first bit the highest.
         */
        @JvmStatic
        fun readBits(position: Int, length: Int, bits: BitArray): Int {
            var value = 0
            for (i in 0 until length) {
                if (bits.isSet(position + i)) {
                    value = value or (1 shl (length - i - 1))
                }
            }
            return value
        }

        /** True while the activity is neither finishing nor destroyed. */
        @JvmStatic
        fun isAlive(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed
    }
}
