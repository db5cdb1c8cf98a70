package unnamed

/** The body-composition report's threshold table (GET /api/v1/iot/scale/thresholds?type=), beside the device paths. */
@ServiceConfig(IotBaseUrlProvider::class, ApiInterceptor::class)
interface ScaleReportApi {
    @Endpoint("/api/v1/iot/scale/thresholds")
    suspend fun getThresholds(@QueryParam("type") type: Int): ApiResponse<List<ApiResponse.RangeEntry>>

    companion object {
        suspend fun getThresholds(type: Int): ApiResponse<List<ApiResponse.RangeEntry>> =
            (ApiServiceFactory.getService(ScaleReportApi::class) as ScaleReportApi).getThresholds(type)
    }
}
