/*
 * Declares one suspend POST that fetches a system config entry by its configKey.
 */
package unnamed

@ApiHost(ApiHostProvider::class)
interface ConfigApi {
    @Post("/app-api/system/config/get")
    suspend fun getConfig(@QueryParameter("configKey") configKey: String): ApiResponse3<CenterPubSystemConfigResp>
}
