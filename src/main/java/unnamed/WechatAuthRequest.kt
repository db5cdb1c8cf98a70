package unnamed

/**
 * What a WeChat authorization from the profile page is for: binding WeChat or syncing the WeChat
 * profile. [state] prefixes the request's random state.
 */
enum class WechatAuthRequest(@JvmField val state: String, @JvmField val syncOnly: Boolean) {
    BindWechat("user_mine_profile_bind_wechat_", false),
    SyncProfile("user_mine_profile_sync_wechat_", true),
}
