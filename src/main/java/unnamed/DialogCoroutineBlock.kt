package unnamed

import androidx.core.os.bundleOf
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The store search sheet's launched block, chosen by kind: 3 hands the confirmed store to the mine
 * page (its "user_mine_store_search_bind" result, which keeps the store and reloads it) and closes
 * the sheet.
 */
class DialogCoroutineBlock(
    private val dialog: StoreSearchDialog,
    private val item: UserMineStoreSearchItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> {
                dialog.parentFragmentManager.setFragmentResult(
                    "user_mine_store_search_bind",
                    bundleOf("store_id" to item.id.toString(), "store_name" to item.name),
                )
                dialog.dismissAllowingStateLoss()
            }
            else -> error("DialogCoroutineBlock kind $kind")
        }
    }
}
