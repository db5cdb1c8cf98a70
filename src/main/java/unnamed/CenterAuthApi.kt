package unnamed

/**
 * The center account's WeChat login (AuthRepository.wechatLogin): the code WeChat's SendAuth
 * answer carries buys a center token. The code names no path for it; this one sits beside the
 * center-user SMS login.
 */
@Interceptors(HeaderInterceptor2::class, ResponseInterceptor::class)
interface CenterAuthApi {
    @HttpPost("/app-api/qilin/usercenter/center-user/wx-login")
    suspend fun login(@HttpBody request: LoginRequest): ApiResponse<CenterAuthTokenResp?>
}
