/*
 * OkHttp interceptor that attaches the current tenant session's tenant id and bearer token to each
 * request, and sends the request once more with a newer session when the server reports an expired
 * token. Requests to the refresh-token endpoint pass through with both headers stripped. For other
 * requests, a successful HTTP response has its body peeked, never consumed, for a top-level JSON
 * "code" field. A code of 401 asks TenantSessionManager for a session to replace the rejected
 * token; if one comes back, the first response is closed and the request is sent again. Every
 * outgoing request is built through FTAutoTrack.trackRequestBuilder.
 */
package unnamed;

import com.ft.sdk.FTAutoTrack;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.StringReader;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class TokenRefreshInterceptor implements Interceptor {
    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String HEADER_TENANT_ID = "tenant-id";
    private static final String PATH_REFRESH_TOKEN = "/app-api/member/auth/refresh-token";
    /**
     * This is compared with the code field in the JSON body, not with the HTTP status line.
     */
    private static final int TOKEN_EXPIRED = 401;

    /**
     * Drops any existing tenant-id and Authorization headers, then sets them from the session, so
     * token abc becomes Authorization: Bearer abc.
     */
    public static Request withTenantHeaders(Request request, TenantSession session) {
        Request.Builder builder = request.newBuilder();
        builder.removeHeader(TokenRefreshInterceptor.HEADER_TENANT_ID);
        builder.removeHeader(TokenRefreshInterceptor.HEADER_AUTHORIZATION);
        builder.header(TokenRefreshInterceptor.HEADER_TENANT_ID, session.tenantKey);
        builder.header(TokenRefreshInterceptor.HEADER_AUTHORIZATION, "Bearer ".concat(session.accessToken));
        return FTAutoTrack.trackRequestBuilder(builder);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        String encodedPath;
        boolean endsWithRefreshPath;
        Integer responseCode = null;
        Response preloadedResponse;

        // Throws NullPointerException on a null chain.
        chain.getClass();
        Request request = chain.request();
        encodedPath = request.url().encodedPath();
        // Both an exact match and a case-sensitive suffix match count as the refresh call, so
        // /v1/app-api/member/auth/refresh-token matches too.
        if (!ObjectUtils.areEqual(encodedPath, PATH_REFRESH_TOKEN)) {
            endsWithRefreshPath = kotlin.text.StringsKt.endsWith(encodedPath, PATH_REFRESH_TOKEN, false);
            if (!endsWithRefreshPath) {
                TenantSessionManager tenantSessionManager = TenantSessionManager.INSTANCE;
                // null asks for the current session, unlike the later call that passes the
                // rejected token.
                TenantSession resolveSession = tenantSessionManager.obtainSession(null);
                if (resolveSession != null) {
                    preloadedResponse = chain.proceed(TokenRefreshInterceptor.withTenantHeaders(request, resolveSession));
                    // Non-2xx responses are returned untouched, with no body inspection and no
                    // retry.
                    if (preloadedResponse.isSuccessful()) {
                        // Reads up to 1 MiB (1024 × 1024 bytes) into a separate copy and leaves
                        // the real body unread for the caller.
                        ResponseBody peekBody = preloadedResponse.peekBody(1048576L);
                        long contentLength = peekBody.contentLength();
                        long contentLength2 = preloadedResponse.body().contentLength();
                        String bodyText = peekBody.string();
                        Object parsed;
                        // The peek counts as complete when the declared length is at most 1 MiB
                        // and is either known or, when unknown (-1), the peek came back shorter
                        // than 1 MiB. So an unknown length with 2,000 peeked bytes is parsed
                        // fully, while a declared 3,000,000 bytes takes the streaming path.
                        if (contentLength2 <= 1048576L && (contentLength2 != -1L || contentLength < 1048576L)) {
                            // The whole body was peeked: parse it as one JSON object
                            try {
                                JsonObject json = JsonParser.parseString(bodyText).getAsJsonObject();
                                // A missing code leaves null, while a non-object body or a
                                // non-numeric code throws and becomes a ResultFailure.
                                JsonElement element = json.get("code");
                                if (element != null) {
                                    parsed = element.getAsInt();
                                } else {
                                    parsed = null;
                                }
                            } catch (Throwable e) {
                                parsed = new ResultFailure(e);
                            }
                        } else {
                            // The body may be cut off: scan the top-level fields for "code"
                            try {
                                com.google.gson.stream.JsonReader reader = new com.google.gson.stream.JsonReader(new StringReader(bodyText));
                                Object code = null;
                                try {
                                    reader.beginObject();
                                    while (reader.hasNext()) {
                                        if (reader.nextName().equals("code")) {
                                            // Gson's nextString also returns numeric literals as
                                            // text, and toIntOrNull yields null when the value is
                                            // not an int.
                                            code = kotlin.text.StringsKt.toIntOrNull(reader.nextString());
                                            break;
                                        }
                                        reader.skipValue();
                                    }
                                } catch (Throwable e) {
                                    // Closes the reader while keeping the original error, which
                                    // the outer catch turns into a ResultFailure.
                                    CloseHelper.closeFinally(reader, e);
                                    throw e;
                                }
                                reader.close();
                                parsed = code;
                            } catch (Throwable e) {
                                parsed = new ResultFailure(e);
                            }
                        }
                        // Any parse failure leaves responseCode null, so the response is returned
                        // as is.
                        if (!(parsed instanceof ResultFailure)) {
                            responseCode = (Integer) parsed;
                        }
                    }
                    if (responseCode != null && responseCode.intValue() == TOKEN_EXPIRED) {
                        // Passes the token that was just rejected; a null result returns the first
                        // response unchanged.
                        TenantSession resolveSession2 = TenantSessionManager.INSTANCE.obtainSession(resolveSession.accessToken);
                        if (resolveSession2 != null) {
                            // The retry's response is returned without another code check, so a
                            // request is sent again at most once.
                            preloadedResponse.close();
                            return chain.proceed(TokenRefreshInterceptor.withTenantHeaders(request, resolveSession2));
                        }
                    }
                    return preloadedResponse;
                }
                // Reached only when no session exists for a request that is not the refresh call.
                Preconditions2.fail("Tenant auth session is unavailable.");
                return null;
            }
        }
        Request.Builder builder = request.newBuilder();
        builder.removeHeader(TokenRefreshInterceptor.HEADER_TENANT_ID);
        builder.removeHeader(TokenRefreshInterceptor.HEADER_AUTHORIZATION);
        return chain.proceed(FTAutoTrack.trackRequestBuilder(builder));
    }
}
