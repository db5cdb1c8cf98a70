package unnamed

@ServiceConfig(IotBaseUrlProvider::class, ApiInterceptor::class)
interface IotTelemetryApi {
    // The request is sent as the body.
    @Endpoint("/api/v1/iot/telemetry/report")
    suspend fun reportTelemetry(
        @BodyParam request: TelemetryRequest
    ): ApiResponse<Any>
}
