package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend bodies launched from Java: kind 2 downloads the update of an UpdateDialogFragment.
 */
class CoroutineBlock(private val kind: Int, private val target: Any?, private val extra: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> downloadUpdate(target as UpdateDialogFragment)
        }
    }
}
