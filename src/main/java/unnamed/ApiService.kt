package unnamed

/** The center account API: the center session manager renews its session through it; the SMS login and the mobile binding buy a token. */
@Interceptors(HeaderInterceptor2::class, ResponseInterceptor::class)
interface ApiService {
    @HttpPost("/app-api/system/center-user/refresh-token")
    suspend fun refreshCenterToken(@FieldParam("refreshToken") refreshToken: String): ApiResponse<CenterAuthTokenResp>

    /** The SMS code sent to a mobile buys that account's center token: the SMS login (AuthInterceptor names its path). */
    @HttpPost("/app-api/qilin/usercenter/center-user/sms-login")
    suspend fun smsLogin(@HttpBody request: AuthRequest): ApiResponse<CenterAuthTokenResp?>

    /** The SMS code sent to a mobile binds it to the signed-in account (its token goes along): that account's token. */
    @HttpPost("/app-api/qilin/usercenter/center-user/bind-mobile")
    suspend fun fetchAuthToken(@HttpBody request: AuthRequest): ApiResponse<CenterAuthTokenResp?>
}
