package unnamed;

@ApiHost(ApiHostProvider.class)
public interface ConfigApi {
    /**
     * Fetches a single system config entry for the given key.
     */
    @Post("/app-api/system/config/get")
    Object getConfig(@j72("configKey") String configKey, Continuation2<? super ApiResponse3<CenterPubSystemConfigResp>> continuation);
}
