/*
 * Loads an earn detail page by running five repository requests at the same time in the caller's
 * scope, with the user-info request held until the config request finishes. Each request yields a
 * Result, so a partial failure still produces a page built from the requests that succeeded,
 * returned together with the first error.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class DetailLoadCollector(
    private val repository: EarnRepository,
    private val forceRefresh: Boolean,
) {
    /**
     * Holds a page, an error, or both; page is null only when every request failed.
     */
    data class LoadResult(
        val page: EarnDetailPage?,
        val error: Exception?,
    )

    suspend fun collect(scope: CoroutineScope): LoadResult {
        val configDeferred =
            scope.async { repository.configRepository.getEarnConfig() }
        val featuresDeferred =
            scope.async { repository.featuresRepository.getEarnFeatures() }
        val walletDeferred =
            scope.async { repository.walletRepository.getEarnWallet(forceRefresh) }
        val userDeferred =
            scope.async {
                // The user request waits for the config request first.
                configDeferred.await()
                repository.userRepository.getEarnUserInfo(forceRefresh)
            }
        val bonusDeferred = scope.async { repository.homeRepository.getEarnHomeBonusTask() }

        /**
         * The indexes below depend on this fixed order: 0 config, 1 features, 2 wallet, 3 user, 4
         * bonus.
         */
        val requestList =
            listOf(
                configDeferred.await(),
                featuresDeferred.await(),
                walletDeferred.await(),
                userDeferred.await(),
                bonusDeferred.await(),
            )
        /**
         * Takes the first failure in list order, so a config failure wins over a later wallet
         * failure; throwables that are not Exceptions are dropped here.
         */
        val error =
            requestList.map { it.exceptionOrNull() }.filterIsInstance<Exception>().firstOrNull()

        if (requestList.isEmpty() || requestList.all { it.isFailure }) {
            return LoadResult(null, error)
        }

        /**
         * Example: if only the wallet request fails, wallet is null, the other fields keep their
         * loaded values, and the wallet exception is returned as the error.
         */
        val page =
            EarnDetailPage(
                config = requestList[0].getOrDefault(EarnConfig()) as? EarnConfig ?: EarnConfig(),
                features =
                    requestList[1].getOrDefault(EarnFeatures()) as? EarnFeatures
                        ?: EarnFeatures(),
                wallet = requestList[2].getOrNull() as? EarnWalletResponse,
                userInfo = requestList[3].getOrNull() as? EarnUserInfoResp,
                bonusTask =
                    requestList[4].getOrDefault(EarnHomeBonusTaskResp()) as? EarnHomeBonusTaskResp
                        ?: EarnHomeBonusTaskResp(),
            )

        return LoadResult(page, error)
    }
}
