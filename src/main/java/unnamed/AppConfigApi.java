package unnamed;


import kotlin.coroutines.Continuation;
@ServiceConfig({DefaultConverterFactory.class, HeaderInterceptor2.class})
public interface AppConfigApi {
    // Suspending call. The result arrives through the continuation as an ApiResponse wrapping
    // the wire model AppConfigResp.
    @Endpoint("/app-api/qilin/app/system/appConfig/get")
    Object getAppConfig(Continuation<? super ApiResponse<AppConfigResp>> continuation);
}
