package unnamed

private suspend fun PluginResult.replyWithUserInfo(
    request: BridgeReply,
    repository: UserInfoRepository,
    timeoutMs: Long
) {
    // Suspends until the user info is fetched, then replies once.
    reply(request, fetchUserInfo(repository, timeoutMs))
}
