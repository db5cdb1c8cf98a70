package unnamed

/** The center account API: the center session manager renews its session through it; the mobile binding buys a token. */
interface ApiService {
    @HttpPost("/app-api/system/center-user/refresh-token")
    suspend fun refreshCenterToken(@FieldParam("refreshToken") refreshToken: String): ApiResponse<CenterAuthTokenResp>

    /** The SMS code sent to a mobile buys that account's center token: the SMS login (AuthInterceptor names its path). */
    @HttpPost("/app-api/qilin/usercenter/center-user/sms-login")
    suspend fun fetchAuthToken(@HttpBody request: AuthRequest): ApiResponse<CenterAuthTokenResp?>
}
