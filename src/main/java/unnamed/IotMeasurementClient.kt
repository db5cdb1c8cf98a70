package unnamed

/** The scale's remote calls: the measurement requests, the telemetry report and the session token refresh. */
class IotMeasurementClient {
    val service: IotMeasurementApi by lazy { ApiServiceFactory.getService(IotMeasurementApi::class) as IotMeasurementApi }

    private val telemetryApi: IotTelemetryApi by lazy { ApiServiceFactory.getService(IotTelemetryApi::class) as IotTelemetryApi }

    suspend fun uploadTelemetry(request: TelemetryRequest): ApiResponse<Any> = telemetryApi.reportTelemetry(request)

    /** Forces a refresh of the center session's token (passing back the current one) and returns the new token. */
    fun refreshToken(): String? = CenterSessionManager.getSessionToken(CenterSessionManager.session?.token)
}
