package unnamed

/**
 * The center account's WeChat and one-click logins (AuthRepository.wechatLogin, AuthLoginManager):
 * the code WeChat's SendAuth answer carries, or the one-click page's token, buys a center token.
 * The code names no paths for them; these sit beside the center-user SMS login.
 */
@Interceptors(HeaderInterceptor2::class, ResponseInterceptor::class)
interface CenterAuthApi {
    @HttpPost("/app-api/qilin/usercenter/center-user/wx-login")
    suspend fun login(@HttpBody request: LoginRequest): ApiResponse<CenterAuthTokenResp?>

    /** The one-click page's carrier token buys a center token (a written path beside the SMS login). */
    @HttpPost("/app-api/qilin/usercenter/center-user/one-click-login")
    suspend fun oneClickLogin(@HttpBody request: OneClickTokenRequest): ApiResponse<CenterAuthTokenResp?>

    /** The one-click binding page's carrier token binds its number to the pending bind session. */
    @HttpPost("/app-api/qilin/usercenter/center-user/one-click-bind")
    suspend fun oneClickBind(@HttpBody request: OneClickTokenRequest): ApiResponse<CenterAuthTokenResp?>

    /** The bind-mobile page: the pending WeChat code, the mobile and its SMS code bind the number and buy a center token (a written path). */
    @HttpPost("/app-api/qilin/usercenter/center-user/wx-bind-mobile")
    suspend fun wxBindMobile(@HttpBody request: WechatBindMobileRequest): ApiResponse<CenterAuthTokenResp?>
}
