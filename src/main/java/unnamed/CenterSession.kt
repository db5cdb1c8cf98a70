package unnamed

/**
 * The signed-in center account's tokens (kept by CenterSessionManager, stored by SessionStore as
 * JSON). mobileToken is the refresh token the session is renewed with.
 */
data class CenterSession(
    val token: String?,
    val mobileToken: String?,
    val expireAt: Long?,
    val centerUserId: Long?,
    val mobile: String?,
) {
    val userId: Long?
        get() = centerUserId

    companion object {
        /** The session with the tokens of a new token response. */
        @JvmStatic
        fun copyWith(session: CenterSession, accessToken: String?, refreshToken: String?, expiresTime: Long?, mobile: String?): CenterSession =
            session.copy(token = accessToken, mobileToken = refreshToken, expireAt = expiresTime, mobile = mobile)
    }
}
