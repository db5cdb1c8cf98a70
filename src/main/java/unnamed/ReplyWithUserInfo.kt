/*
 * Loads user info through the repository and replies with the resulting response.
 */
package unnamed

private suspend fun TenantSession2.replyWithUserInfo(
    request: BridgeReply,
    repository: UserInfoRepository,
    args: String?
) {
    reply(request, fetchUserInfo(repository, args))
}
