/*
 * Runs one of four suspend calls on the activity's helpers, chosen by mode. Modes 0 to 2 delegate
 * directly.
 */
package unnamed

import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureActivity

class ScaleMeasureSuspendLambda(
    val activity: ScaleMeasureActivity,
    val mode: Int,
) {
    suspend fun run(): Any? =
        when (mode) {
            0 -> activity.voiceHelper.loadArchiveInfo()
            1 -> activity.voiceHelper.submitPendingRecord()
            2 -> activity.tutorialHelper.retryPendingUploads()
            else -> {
                // Any other mode fetches history with arguments 1 and 3.
                val history = activity.tutorialHelper.fetchHistory(1, 3)
                history.list
                    .filter { item ->
                        val scaleActivity = ScaleMeasureActivity.currentActivity
                        // An item is kept if any one of these holds: a positive id, a positive
                        // weight, or a non-empty message id.
                        item.id > 0 || item.weightKg > 0.0 || !StringUtils.isEmpty(item.messageId)
                    }
            }
        }
}
