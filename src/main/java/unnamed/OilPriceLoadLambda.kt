/*
 * Runs one of two suspend loads, chosen by kind. Kind 0 waits for the pending job, then has the
 * host RequestExecutor run a refresh and returns its result. Any other kind fetches oil prices
 * into the host LifeOilPriceActivity, redraws them and returns Unit.
 */
package unnamed

import android.view.View
import com.brivelix.life.impl.ui.activity.LifeOilPriceActivity
import com.wh.yuyabo.R

internal class OilPriceLoadLambda(
    private val kind: Int,
    private val refresh: Boolean,
    private val pending: Any?,
    private val host: Any?,
) {
    suspend operator fun invoke(): Any = when (this.kind) {
        // Joining first makes the refresh start only after the earlier job has ended.
        0 -> {
            (this.pending as kotlinx.coroutines.Job).join()
            val executor = this.host as RequestExecutor
            val attempt = executor.execute { executor.refresh(refresh) }
            attempt
        }

        else -> {
            val activity = this.host as LifeOilPriceActivity
            runCatching {
                FoodDataRepository.fetchOilPrices(refresh)
            }.onSuccess { data ->
                activity.oilPrices = data
                activity.renderPrices()
                activity.renderHistory()
            }.onFailure {
                // On failure, oilPrices keeps its old value and a clickable error text is shown.
                with(activity.binding) {
                    errorText.visibility = View.VISIBLE
                    errorText.isClickable = true
                    errorText.setText(R.string.life_data_error)
                }
            }
            Unit
        }
    }
}
