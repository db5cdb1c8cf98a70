package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** A WeChat authorization the mine page started: whose it is and the state the reply must carry. */
data class PendingWechatAuth(val centerUserId: Long, val userId: Long, val state: String, val wechatBound: Boolean)

/** The tenant, room and user the last mine overview was loaded for. */
class OverviewContextHolder {
    var context: OverviewLoadContext? = null
}

/** A tenant picked for the mine page (its id, store, name and logo). */
data class TenantInfo(val tenantId: String, val storeId: String?, val name: String, val logoUrl: String?)

/** The tenants picked for the mine page, in the order they are picked. */
object TenantSelection {
    @JvmField
    val selected = MutableSharedFlow<TenantInfo>(extraBufferCapacity = 1)
}

/** App-wide events, dispatched through the registered AppEventDispatcher. */
enum class AppEvent { STORE_CHANGED }

interface AppEventDispatcher {
    fun dispatch(event: AppEvent)
}

/** Whether the WeChat bind prompt is due: once per user, and never for a bound account. */
object WechatBindPromptStore {
    suspend fun shouldPrompt(userId: Long, wechatBound: Boolean): Boolean {
        if (wechatBound) {
            return false
        }
        val store = LocalStore.getStore("user_mine_wechat_bind_prompt")
        val key = "prompted_$userId"
        return !store.getBooleanOrDefault(key, false)
    }

    /** Records that the bind prompt was shown to this user, so it is not shown again. */
    suspend fun markPrompted(userId: Long) {
        LocalStore.getStore("user_mine_wechat_bind_prompt").setBoolean("prompted_$userId", true)
    }
}

/** The mine page state with the given parts replaced (UserMineUiState.copyState under Kotlin names). */
fun UserMineUiState.copy(
    refreshing: Boolean = this.refreshing,
    profile: UserProfile = this.profile,
    liveRoom: LiveRoomInfo = this.liveRoom,
    smartDeviceFloor: UserMineSmartDeviceFloorUiState = this.smartDeviceFloor,
    hasNewVersion: Boolean = this.hasNewVersion,
    wechatAuthPending: Boolean = this.wechatOperationInProgress,
): UserMineUiState = UserMineUiState.copyState(this, refreshing, profile, liveRoom, smartDeviceFloor, hasNewVersion, wechatAuthPending, 0)

/** A WeChat authorization the profile page started: what it is for and the state its reply carries. */
data class PendingWechatRequest(@JvmField val scene: WechatAuthRequest, @JvmField val state: String)
