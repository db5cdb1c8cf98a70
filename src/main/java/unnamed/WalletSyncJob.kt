/*
 * Loads one page of wallet data into a view model's state and drops any result whose request
 * version no longer matches the view model's current one. For "withdraw" it first resumes a
 * pending order. Unless the refresh is forced, it then builds a fresh page from the wallet. Last,
 * it fetches coin or income records, or cashout orders by cursor. Non-cancellation errors are
 * stored in state, and loading is cleared at the end, both only for the current version.
 */
package unnamed

import java.util.concurrent.CancellationException

suspend fun WalletSyncJob(
    action: String,
    forceRefresh: Boolean,
    viewModel: WalletViewModel,
    accountId: String,
    requestVersion: Long,
    isLastPage: Boolean,
    uiState: PageState,
    offset: Int,
    cursorId: Long?,
) {
    try {
        if (action == "withdraw" && !forceRefresh) {
            // A failure here is recorded in the state, but loading goes on
            try {
                viewModel.withdrawService.resumePendingOrder(accountId)
            } catch (error: CancellationException) {
                // Cancellation is rethrown so the coroutine really stops instead of being recorded
                // as a state error.
                throw error
            } catch (error: Exception) {
                if (requestVersion == viewModel.requestVersion) {
                    viewModel.mutableState.value = viewModel.state.value.copy(error = error)
                }
            }
            // A newer request may have started while the order was resuming, so this stale one
            // stops before writing anything else.
            if (requestVersion != viewModel.requestVersion) {
                return
            }
        }

        // The page header is rebuilt only when not forced and either the last page was reached or
        // no page exists yet.
        if (!forceRefresh && (isLastPage || uiState.page == null)) {
            val wallet = RewardAdClient.unwrapNonNull(viewModel.rewardClient.api.getCoinWallet())
            if (requestVersion != viewModel.requestVersion) {
                return
            }
            // For actions other than "withdraw", config and features keep their
            // default-constructed values.
            var page = EarnPage(EarnConfig(), EarnFeatures(), wallet, null, EarnTab())
            if (action == "withdraw") {
                val config = RewardAdClient.unwrapNonNull(viewModel.rewardClient.api.getPlayConfig("ANDROID"))
                val features = RewardAdClient.unwrapNonNull(viewModel.rewardClient.api.getFeatureConfig())
                if (requestVersion != viewModel.requestVersion) {
                    return
                }
                page = page.copy(config = config, features = features)
            }
            viewModel.mutableState.value = viewModel.state.value.copy(page = page)
        }

        if (action == "coin" || action == "income") {
            val response = if (action == "coin") {
                viewModel.rewardClient.api.getCoinRecords(offset, 20, "coin")
            } else {
                viewModel.rewardClient.api.getCashoutRecords(offset, 20, "income")
            }
            val wrapped = RewardAdClient.unwrapNonNull(response)
            if (requestVersion != viewModel.requestVersion) {
                return
            }
            val fetched = wrapped.list ?: emptyList()
            // Existing records are passed to merge only on a forced refresh; otherwise merge gets
            // an empty list and the old records are replaced.
            val merged = fetched.merge(if (forceRefresh) uiState.records else emptyList())
            // With a page count, more pages exist while offset is below it (offset 2 of 3 gives
            // true); without one, a full page of 20 implies more.
            val totalPages = wrapped.pages
            viewModel.mutableState.value = viewModel.state.value.copy(
                records = merged,
                pageNumber = offset,
                hasMore = totalPages?.let { offset < it } ?: (fetched.size == 20),
            )
        } else if (action == "orders" && cursorId != null) {
            val wrapped = RewardAdClient.unwrapNonNull(viewModel.rewardClient.api.getCashoutOrders(cursorId, offset, 20))
            if (requestVersion != viewModel.requestVersion) {
                return
            }
            val fetched = wrapped.list ?: emptyList()
            val merged = fetched.merge(if (forceRefresh) uiState.orders else emptyList())
            // Here the merged size is compared to the total, so 40 merged of 45 gives true.
            val total = wrapped.total
            viewModel.mutableState.value = viewModel.state.value.copy(
                orders = merged,
                pageNumber = offset,
                hasMore = total?.let { merged.size < it } ?: (fetched.size == 20),
            )
        } else {
            // Any other action, or "orders" without a cursor, reports that no further pages exist.
            viewModel.mutableState.value = viewModel.state.value.copy(hasMore = false)
        }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        if (requestVersion == viewModel.requestVersion) {
            viewModel.mutableState.value = viewModel.state.value.copy(error = error)
        }
    } finally {
        // This runs on the early returns too, but only the current request clears loading, since a
        // newer one owns that flag.
        if (requestVersion == viewModel.requestVersion) {
            viewModel.mutableState.value = viewModel.state.value.copy(loading = false)
        }
    }
}
