package unnamed;


import kotlin.coroutines.Continuation;
@ServiceConfig({IotBaseUrlProvider.class, ApiInterceptor.class})
public interface IotTelemetryApi {
    // The request is sent as the body; the result arrives through the continuation argument.
    @Endpoint("/api/v1/iot/telemetry/report")
    Object reportTelemetry(
            @BodyParam TelemetryRequest request,
            Continuation<? super ApiResponse<Object>> continuation
    );
}
