/*
 * Each device call is a suspend function whose path is set by @Endpoint, and every reply comes
 * wrapped in ApiResponse. Arguments marked @BodyParam are sent as the request body, and those
 * marked @QueryParam are sent under the name they give.
 */
package unnamed

/** The device requests of the smart-device pages (DeviceBinder's): bind, check, list, unbind, settings. */
@ServiceConfig(IotBaseUrlProvider::class, ApiInterceptor::class)
interface IotDeviceApi {
    @Endpoint("/api/v1/iot/device/bind")
    suspend fun bind(@BodyParam request: IotDeviceBindRequest): ApiResponse<IotDeviceBindResult>

    @Endpoint("/api/v1/iot/device/verify")
    suspend fun verify(@BodyParam request: VerifyBody): ApiResponse<VerifyResult>

    @Endpoint("/api/v1/iot/device/multi-user")
    suspend fun fetchMultiUser(@QueryParam("deviceId") deviceId: String): ApiResponse<IotProductMultiUserResp>

    @Endpoint("/api/v1/iot/device/types")
    suspend fun getDeviceTypes(): ApiResponse<List<IotDeviceBindingResp>>

    /**
     * Floors are requested for a given platform and app version.
     */
    @Endpoint("/api/v1/iot/device/floors")
    suspend fun getFloors(@QueryParam("platform") platform: String, @QueryParam("appVersion") appVersion: String): ApiResponse<DeviceDetailResponse>

    /**
     * bindingId is a Long here but a String in updateSettings, so callers must convert between the
     * two.
     */
    @Endpoint("/api/v1/iot/device/unbind")
    suspend fun unbind(@QueryParam("bindingId") bindingId: Long): ApiResponse<Boolean>

    /**
     * A settings update sends its binding in the query and the new settings in the body.
     */
    @Endpoint("/api/v1/iot/device/settings")
    suspend fun updateSettings(@QueryParam("bindingId") bindingId: String, @BodyParam request: SaveBody): ApiResponse<Boolean>
}
