package unnamed

/** What the center session manager renews its session through (set as its networkFactory). */
interface SessionNetworkFactory {
    /** Renews the center session with its refresh token (`/app-api/system/center-user/refresh-token`). */
    suspend fun refreshCenterToken(refreshToken: String): ApiResponse<CenterAuthTokenResp>
}
