package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brivelix.yuehome.MainActivity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Runs each time the view lifecycle reaches STARTED and is cancelled on STOP; skipped for that
 * round when the host isn't a HomeActivity.
 */
class StartedLifecycleJob(
    private val fragment: UserMineFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        val home = fragment.activity as? MainActivity ?: return@repeatOnLifecycle
        // coroutineScope waits for all four collectors, so they start together and are cancelled
        // together.
        coroutineScope {
            // The inline ad loads after each finished profile load: the collector's kind 3 takes the view model's
            // load count, which reset() sets back to 0 together with the page's lastPromptTime.
            @Suppress("UNCHECKED_CAST")
            launch { fragment.viewModel.refreshCount.collect(MineEventCollector(fragment, 3) as FlowCollector<Long>) }
            // StateCollectJob..StateCollectJob4 (home, fragment): exist nowhere, nothing tells what they collect; left out
            // launch { StateCollectJob(home, fragment) }
            // launch { StateCollectJob2(home, fragment) }
            // launch { StateCollectJob3(home, fragment) }
            // launch { StateCollectJob4(home, fragment) }
        }
    }
}
