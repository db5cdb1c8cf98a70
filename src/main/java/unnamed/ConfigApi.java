package unnamed;


import kotlin.coroutines.Continuation;
@ApiHost(ApiHostProvider.class)
public interface ConfigApi {
    /**
     * Fetches a single system config entry for the given key.
     */
    @Post("/app-api/system/config/get")
    Object getConfig(@j72("configKey") String configKey, Continuation<? super ApiResponse3<CenterPubSystemConfigResp>> continuation);
}
