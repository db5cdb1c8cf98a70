/*
 * Collects one of two flows for the earn details screen: variant 0 sends the mini-program flow to
 * an EventCollector, and any other value sends the view model's state to a StateObserver.
 */
package unnamed

import com.brivelix.earn.impl.ui.activity.EarnDetailsActivity

internal class EarnDetailsCollector(
    private val activity: EarnDetailsActivity,
    private val variant: Int
) {
    suspend operator fun invoke() {
        if (variant == 0) {
            WechatHelper.miniProgramFlow.collect(EventCollector(activity, 4))
        } else {
            activity.getViewModel().state.collect(StateObserver(activity, 2))
        }
    }
}
