/*
 * Keeps the rules page loaded while the activity is at least STARTED: every emission of rulesFlow
 * reloads the rules, and collectLatest cancels a load still running when a newer emission arrives.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brivelix.earn.impl.ui.activity.EarnRulesActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class EarnRulesLoader(
    private val activity: EarnRulesActivity,
    private val rulesFlow: Flow<RewardRulesUiState>,
    private val rulesRepo: RewardRulesRepository
) {
    suspend fun load() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            rulesFlow.collectLatest { rulesRepo.loadRules(activity) }
        }
    }
}
