package unnamed

/**
 * The signed-in user as the session cache holds it (SessionCache.toCacheEntry); points and
 * welfareCount are already defaulted to 0 there.
 */
data class UserInfo(
    @JvmField val userId: Long?,
    @JvmField val nickname: String?,
    @JvmField val storeId: Long?,
    @JvmField val mobile: String?,
    @JvmField val points: Int,
    @JvmField val welfareCount: Int,
    @JvmField val userType: Int?,
    @JvmField val createTime: String?,
    @JvmField val registerTime: String?,
    @JvmField val unionId: String?,
    @JvmField val memberDisplayName: String?,
    @JvmField val avatarUrl: String?,
)
