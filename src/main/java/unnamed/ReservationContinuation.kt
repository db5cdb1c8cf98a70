package unnamed

import com.brivelix.user.impl.ui.activity.UserMineReservationActivity

class ReservationContinuation(
    val kind: Int,
    val target: Any,
    val reservationId: Long,
) {
    /**
     * Kind 0 needs a LocalDataSource target and yields Unit; any other kind casts target to the
     * activity.
     */
    suspend fun run(): Any? =
        when (kind) {
            0 -> {
                (target as LocalDataSource).purge(reservationId)
                Unit
            }

            else -> {
                (target as UserMineReservationActivity)
                    .tabStates.updateReservationStatus(reservationId.toString())
            }
        }
}
