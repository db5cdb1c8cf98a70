package unnamed

class SnapshotLoader(
    private val store: MineViewModel,
    private val request: UserMineTenantQrCode,
    private val caseIndex: Int,
) {
    // Index 0 loads with the flag set, any other index without it.
    suspend fun load(): Any? {
        val r = store.repository
        val tenant = request.tenantDetail
        // Both branches share this policy and tenant; only the first argument differs.
        val policy = SyncPolicy.USE_TRUSTED_SNAPSHOT
        return when (caseIndex) {
            0 -> r.loadMineHome(true, policy, tenant)
            else -> r.loadMineHome(false, policy, tenant)
        }
    }
}
