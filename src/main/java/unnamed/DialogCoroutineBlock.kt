package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The store search sheet's launched block, chosen by kind: 3 binds the confirmed store
 * (SuspendTaskContinuation2 tag 3), which hands it to the mine page (its "user_mine_store_search_bind"
 * result, which keeps the store and reloads it) and closes the sheet.
 */
class DialogCoroutineBlock(
    private val dialog: StoreSearchDialog,
    private val item: UserMineStoreSearchItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> SuspendTaskContinuation2(3, dialog, item).run(scope)
            else -> error("DialogCoroutineBlock kind $kind")
        }
    }
}
