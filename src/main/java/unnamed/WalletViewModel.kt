package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The earn details screen's state: the wallet with coin or income records, withdraw orders, or the
 * withdraw page. Each refresh is a new request version; WalletSyncJob drops what an older request
 * brings back. A refresh with loadMore appends the next page to the rows already shown.
 */
class WalletViewModel(application: Application) : AndroidViewModel(application) {
    val withdrawService = CashoutManager(application)
    internal val rewardClient = RewardAdClient()
    val earnRepository = EarnRepository()
    val mutableState = MutableStateFlow(PageState(null, "coin", emptyList(), emptyList(), 0, false, false, false, null))
    val state: StateFlow<PageState> = mutableState

    @Volatile
    var requestVersion = 0L

    @JvmOverloads
    fun refresh(kind: String = state.value.kind, loadMore: Boolean = false) {
        val current = state.value
        val version = ++requestVersion
        // Keeps page, rows, paging and busy (mask 0xBD); sets the kind, loading, and clears the error.
        mutableState.value = PageState.copy(current, null, kind, null, null, 0, false, true, false, null, 0xBD)
        val offset = if (loadMore && kind == current.kind) current.pageNumber + 1 else 1
        val cursorId = if (kind == "orders") CenterSessionManager.getCurrentUid() else null
        viewModelScope.launch {
            WalletSyncJob(kind, loadMore, this@WalletViewModel, CashoutManager.currentAccountKey(), version, !loadMore, current, offset, cursorId)
        }
    }
}
