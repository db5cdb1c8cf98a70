/*
 * Kind 0 loads the latest lives into viewModel; any other kind transforms the repository's session
 * state through SuspendFlowRunner and collects it into viewModel.
 */
package unnamed

import kotlinx.coroutines.flow.transform

class StateFlowCollector(
    val viewModel: HomeViewModel,
    val source: UserHomeRepository,
    val kind: Int,
) {
    suspend fun run() {
        if (kind == 0) {
            viewModel.loadLatestLives(source)
        } else {
            val repo = source
            StateFlowView(repo.session.state)
                .transform(SuspendFlowRunner(3, repo))
                .collect(SessionStateCollector(5, repo, viewModel))
        }
    }
}
