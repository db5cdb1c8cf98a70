package unnamed

/** Kotlin's copy of the wallet page state, in the form WalletSyncJob calls it; fields not named keep their value. */
fun PageState.copy(
    page: EarnPage? = this.page,
    kind: String = this.kind,
    records: List<EarnLedgerRecordResp>? = this.records,
    orders: List<EarnWithdrawOrderResp>? = this.orders,
    pageNumber: Int = this.pageNumber,
    hasMore: Boolean = this.hasMore,
    loading: Boolean = this.loading,
    busy: Boolean = this.busy,
    error: Exception? = this.error,
): PageState = PageState(page, kind, records, orders, pageNumber, hasMore, loading, busy, error)

/** The same for the page's parts; the tab is carried over, as EarnPage.copyWith does. */
fun EarnPage.copy(
    config: EarnConfig = this.config,
    features: EarnFeatures = this.features,
    wallet: EarnWalletResponse? = this.wallet,
    user: EarnUserInfoResp? = this.user,
): EarnPage = EarnPage(config, features, wallet, user, tab)

/** A fetched page after the rows already shown: WalletSyncJob passes the shown rows when it loads more, else none. */
fun <T> List<T>.merge(shown: List<T>?): List<T> = shown.orEmpty() + this
