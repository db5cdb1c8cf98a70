package unnamed

import android.app.Activity

/** Activity checks. */
object ActivityHelper {

    /** An activity that is neither finishing nor destroyed can still show UI. */
    @JvmStatic
    fun isUsable(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed
}
