/*
 * OkHttp interceptor that reports each HTTP call as a RUM resource and adds distributed-trace
 * headers. When RUM or resource tracking is off, or the host is excluded, the request passes
 * through untouched. Otherwise it opens a resource under a random UUID and adds trace headers
 * unless the request already carries a known tracing header. It then proceeds and passes the
 * response or IOException to recordResource, which closes the resource using the start times
 * captured here. Failures inside the tracing SDK calls are caught and ignored, so they do not fail
 * the request.
 */
package unnamed;

import com.ft.sdk.FTAutoTrack;
import com.ft.sdk.FTRUMGlobalManager;
import com.ft.sdk.FTTraceManager;
import com.ft.sdk.garble.bean.NetStatusBean;
import com.ft.sdk.garble.bean.ResourceParams;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public final class TracingInterceptor implements Interceptor {

   
    @Override
    public final Response intercept(Chain chain) {

        try {

            Request request = chain.request();

            Request originalRequest = request;

            AtomicBoolean sdkInitialized = SdkState.initialized;

            // Skipped calls get neither a resource record nor trace headers.
            if (!SdkState.rumEnabled || !SdkState.resourceTrackingEnabled
                    || ObjectUtils.areEqual(originalRequest.url().host(), "placeholder.invalid")
                    || StringChecks.endsWith(originalRequest.url().host(), "guance.com", false)) {

                return chain.proceed(request);
            }

            // This id ties together startResource, the trace headers and the later stop and add
            // calls for this one call.
            String resourceId = UUID.randomUUID().toString();

            long callStartTime = System.nanoTime();

            // Wall-clock milliseconds scaled to nanoseconds, so 1500 ms becomes 1,500,000,000.
            long callStartEpoch = System.currentTimeMillis() * 1000000L;

            try {
                FTRUMGlobalManager.get().startResource(resourceId);

            } catch (Exception ignored) {
            }

            Set<String> existingHeaders = request.headers().names();

            // Trace headers are only injected when the request does not carry any already
            boolean hasTracingHeader = false;

            // An empty header set skips the scan, leaving hasTracingHeader false.
            if (existingHeaders == null || !existingHeaders.isEmpty()) {

                for (String it : existingHeaders) {

                    // A single match, such as a header named TraceParent in any letter case, is
                    // enough and ends the scan.
                    if (StringChecks.startsWith(it, "x-datadog-", true)
                            || StringChecks.startsWith(it, "x-b3-", true)
                            || it.equalsIgnoreCase("traceparent")
                            || it.equalsIgnoreCase("tracestate")
                            || it.equalsIgnoreCase("b3")
                            || it.equalsIgnoreCase("uber-trace-id")
                            || it.equalsIgnoreCase("sw8")) {

                        hasTracingHeader = true;

                        break;
                    }
                }
            }

            if (!hasTracingHeader) {

                // If any step here throws, request keeps its untraced value and the call still
                // proceeds.
                try {

                    FTTraceManager traceManager = FTTraceManager.get();

                    Set excluded = RumUtils.excludedUrls;

                    String sanitizedUrl = RumUtils.sanitizeUrl(request.url().toString());

                    // The trace manager receives the resource id and the sanitized URL and returns
                    // the header names and values to add.
                    Map traceHeaders = traceManager.getTraceHeader(resourceId, sanitizedUrl);

                    Request.Builder requestBuilder = request.newBuilder();

                    Iterator iterator = traceHeaders.entrySet().iterator();


                    while (iterator.hasNext()) {

                        Map.Entry header = (Map.Entry) iterator.next();

                        // Request.Builder.header replaces any existing value with the same name
                        // instead of appending a second one.
                        requestBuilder.header((String) header.getKey(), (String) header.getValue());

                    }

                    // From here request refers to the request returned by trackRequestBuilder, so
                    // both proceed and recordResource see the traced version.
                    request = FTAutoTrack.trackRequestBuilder(requestBuilder);

                } catch (Exception ignored) {
                }
            }

            try {

                // Only an IOException is recorded as a network error; any other throwable from
                // proceed skips recordResource and reaches the outer catch.
                Response response = chain.proceed(request);

                recordResource(resourceId, request, callStartTime, callStartEpoch, response, null);

                return response;

            } catch (IOException error) {

                recordResource(resourceId, request, callStartTime, callStartEpoch, null, error);

                throw error;
            }

        } catch (Throwable thrown) {

            // uncheckedThrow never returns normally, so callers receive the original throwable
            // unchanged.
            throw uncheckedThrow(thrown);
        }
    }


    /**
     * Builds the resource fields and network timing for one finished or failed call, then closes
     * and reports the resource under resourceId. A null response means the call failed with error.
     */
    public static void recordResource(String resourceId, Request request, long callStartTime,  long callStartEpoch, Response response, IOException error) {

        try {

            long bodyEndTime = System.nanoTime();

            ResourceParams params = new ResourceParams();

            Set excluded = RumUtils.excludedUrls;

            Request originalRequest = request;

            // The request attached to the response is preferred because it can differ from the one
            // passed in, for example after a redirect.
            if (response != null) {

                Request responseRequest = response.request();
                if (responseRequest != null) {

                    originalRequest = responseRequest;
                }
            }

            params.url = RumUtils.sanitizeUrl(originalRequest.url().toString());


            Request finalOriginalRequest = null;
            if (response != null) {

                Request responseRequest = response.request();

                if (responseRequest != null) {
                    finalOriginalRequest = responseRequest;
                } else {
                    finalOriginalRequest = request;
                }
            } else {
                finalOriginalRequest = request;
            }

            Request finalOriginalRequest1 = finalOriginalRequest;

            params.resourceMethod = finalOriginalRequest1.method();

            // A status of 0 marks a call that produced no response.
            params.resourceStatus = response != null ? response.code() : 0;

            Protocol protocol = response != null ? response.protocol() : null;

            String protocolName = protocol != null ? protocol.toString() : null;

            if (protocolName == null) {

                protocolName = "";
            }

            params.resourceProtocol = protocolName;

            params.enableResourceSize = false;

            // A failed call is flagged as a network error, with one fixed message used as both
            // message and stack; successful calls get empty strings.
            params.forceNetworkError = error != null;

            String errorMessage = error != null ? "Network request failed" : "";

            params.requestErrorMsg = errorMessage;

            params.requestErrorStack = errorMessage;

            // proceed returns once response headers arrive, so the measured time ends there and
            // the property records that.
            params.property = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair("resource_timing", "until_response_headers"));

            NetStatusBean netStatus = new NetStatusBean();

            netStatus.callStartTime = callStartTime;

            netStatus.callStartEpoch = callStartEpoch;

            // bodyEndTime is read on entry here, so the duration is bodyEndTime minus
            // callStartTime; a start of 2,000,000 and an end of 52,000,000 give 50 ms.
            netStatus.bodyEndTime = bodyEndTime;

            Request requestForHost = request;
            if (response != null) {

                Request responseRequest = response.request();

                if (responseRequest != null) {

                    requestForHost = responseRequest;
                }

            }

            netStatus.requestHost = requestForHost.url().host();
            // Phase timings and connection reuse are not measured, so both are marked unknown.
            netStatus.phaseTimingKnown = false;
            netStatus.connectionReuseKnown = false;

            // Stops the resource opened in intercept, then attaches the collected params and
            // timing under the same id.
            FTRUMGlobalManager.get().stopResource(resourceId);

            FTRUMGlobalManager.get().addResource(resourceId, params, netStatus);

        } catch (Exception ignored) {
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException uncheckedThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so even a checked exception such as IOException leaves as
        // itself, not wrapped.
        throw (T) thrown;
    }

}
