package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brivelix.user.impl.ui.activity.UserMineReservationActivity
import com.ft.sdk.FTAutoTrack
import kotlinx.coroutines.launch

/**
 * The reservations page's top bar: kind 0 goes back, any other kind cancels every listed
 * reservation (the "to be aired" tab), one status request each, then reloads like a single cancel.
 */
class ReservationClickListener(
    private val activity: UserMineReservationActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        if (kind == 0) {
            activity.finish()
            return
        }
        // The same guard as a single cancel: no second request while one runs.
        if (activity.initialized) {
            return
        }
        val ids = activity.items.mapNotNull { (it as ReservationEvent).reservationId }
        val cancelAll: suspend () -> Unit = {
            for (id in ids) {
                activity.tabStates.updateReservationStatus(id.toString())
            }
        }
        activity.initialized = true
        activity.lifecycleScope.launch(block = SuspendTaskContinuation2(cancelAll, activity, null, 1))
    }
}
