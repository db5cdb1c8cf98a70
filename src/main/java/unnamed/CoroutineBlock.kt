package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend bodies launched from Java: kind 2 downloads the update of an UpdateDialogFragment;
 * kind 9 runs the login from the web page's activity ([extra]).
 */
class CoroutineBlock(private val kind: Int, private val target: Any?, private val extra: Any?) : suspend (CoroutineScope) -> Unit {
    constructor(target: Any?, extra: Any?, completion: Continuation<*>?, kind: Int) : this(kind, target, extra)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> downloadUpdate(target as UpdateDialogFragment)
            9 -> AuthLoginManager.login(extra as Context)
        }
    }
}
