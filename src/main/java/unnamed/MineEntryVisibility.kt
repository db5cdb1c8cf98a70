package unnamed

/** Which store entries the mine page shows for the user's store role and supplier, agent or partner ids. */
data class MineEntryVisibility(
    val showStoreService: Boolean,
    val showOrders: Boolean,
    val showStoreSearch: Boolean,
    val isSupplier: Boolean,
    val isAgent: Boolean,
    val isPartner: Boolean,
)
