/*
 * Each measurement call is a suspend function that returns ApiResponse, with its base URL and
 * interceptor taken from @ServiceConfig.
 */
package unnamed

/** The scale's measurement requests (ScaleMeasurementRepository's): upload check, create, detail, history. */
@ServiceConfig(IotBaseUrlProvider::class, ApiInterceptor::class)
interface IotMeasurementApi {
    @Endpoint("/api/v1/iot/measurement/upload-allowed")
    suspend fun checkUploadAllowed(@QueryParam("timestamp") timestamp: Long): ApiResponse<Boolean>

    /**
     * A new measurement is sent whole as the request body.
     */
    @Endpoint("/api/v1/iot/measurement/create")
    suspend fun createMeasurement(@BodyParam request: MeasurementRequest): ApiResponse<IotMeasurementCreateResp>

    @Endpoint("/api/v1/iot/measurement/detail")
    suspend fun fetchDetail(@QueryParam("messageId") messageId: String): ApiResponse<IotMeasurementHistoryItemResp>

    /**
     * History comes in pages set by pageNo and pageSize; startTime and endTime are nullable, so
     * either bound of the time window may be left out.
     */
    @Endpoint("/api/v1/iot/measurement/page")
    suspend fun fetchHistory(
        @QueryParam("pageNo") pageNo: Int,
        @QueryParam("pageSize") pageSize: Int,
        @QueryParam("startTime") startTime: Long?,
        @QueryParam("endTime") endTime: Long?,
    ): ApiResponse<PageResult<IotMeasurementHistoryItemResp>>
}
