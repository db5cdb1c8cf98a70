package unnamed

import android.app.Activity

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
