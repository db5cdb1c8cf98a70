package unnamed

/** The center account API that the center session manager renews its session through. */
interface ApiService {
    @HttpPost("/app-api/system/center-user/refresh-token")
    suspend fun refreshCenterToken(@FieldParam("refreshToken") refreshToken: String): ApiResponse<CenterAuthTokenResp>
}
