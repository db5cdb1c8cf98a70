package unnamed

import com.brivelix.user.impl.ui.activity.UserMineReservationActivity
import kotlin.coroutines.Continuation

class ReservationContinuation(
    val kind: Int,
    val target: Any,
    val reservationId: Long,
) : suspend () -> Any? {
    // The reservation page's form: target, reservation id, completion, kind.
    constructor(target: Any, reservationId: Long, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(kind, target, reservationId)

    override suspend fun invoke(): Any? = run()

    /**
     * Any kind casts target to the activity.
     */
    suspend fun run(): Any? =
        when (kind) {
            // kind 0 (LocalDataSource.purge of the reservation): created nowhere; LocalDataSource (the home feed cache) has no
            // such member and nothing tells what it removes; left out (01:45 decision).

            else -> {
                (target as UserMineReservationActivity)
                    .tabStates.updateReservationStatus(reservationId.toString())
            }
        }
}
