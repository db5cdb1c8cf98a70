/*
 * Collects the fragment's view-model UI state while the view lifecycle is RESUMED and passes each
 * value to renderState. repeatOnLifecycle cancels collection when the view leaves RESUMED and
 * restarts it on the next resume.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** 绑定[android.view.View]生命周期的收集器。 */
class ViewLifecycleCollector(
    private val owner: UserMineFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            owner.viewModel.uiState.collect { owner.renderState(it) }
        }
    }

}
