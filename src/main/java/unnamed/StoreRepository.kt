package unnamed

/** Keeps the store of each tenant once loaded; the last saved one is the current store. */
class StoreRepository(@JvmField val kind: Int) {
    fun loadStore(storeId: Long, tenantId: String): StoreInfo? =
        synchronized(stores) { stores[tenantId]?.takeIf { it.id == storeId } }

    fun saveStore(tenantId: String, store: StoreInfo) {
        synchronized(stores) {
            stores[tenantId] = store
            current = store
        }
    }

    fun currentStore(): StoreInfo? = synchronized(stores) { current }

    companion object {
        @JvmField
        val INSTANCE = StoreRepository(0)

        private val stores = HashMap<String, StoreInfo>()
        private var current: StoreInfo? = null
    }
}
