package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/** 绑定[android.view.View]生命周期的收集器。 */
class ViewLifecycleCollector(private val owner: UserMineFragment) {

    suspend fun collect() {
        // Collects only while the view is resumed, restarting on each resume.
        owner.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            owner.viewModel.stateFlow.collectRenderState()
        }
    }

}
