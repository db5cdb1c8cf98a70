/*
 * Routes every HTTP call through a bearer-token check. Requests whose encoded path matches one of
 * the noAuthPaths entries go out with any Authorization header removed. All other requests carry
 * the session token from CenterSessionManager. When a successful response's JSON body has a
 * top-level "code" of 401, the interceptor asks the session manager for a token again, passing the
 * one that was rejected. With a non-empty new token it closes the first response and retries once;
 * with none it launches a SessionEvent on the app scope and returns the original response.
 */
package unnamed;

import com.ft.sdk.FTAutoTrack;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.StringReader;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.text.StringsKt;

public final class AuthInterceptor implements ResponseInterceptor {
    public static final Set noAuthPaths;

    static {
        Set set;
        // A path counts as unauthenticated when it equals an entry or ends with it
        // (case-sensitive), so a prefixed path such as
        // "/gw/app-api/system/center-user/refresh-token" also skips the token.
        set = kotlin.collections.ArraysKt.toSet(new String[]{"/app-api/qilin/usercenter/center-user/send-sms-code", "/app-api/qilin/usercenter/center-user/sms-login", "/app-api/system/center-user/refresh-token"});
        noAuthPaths = set;
    }

    /**
     * The old Authorization header is always removed first. A null or empty token yields a request
     * with no Authorization header at all; otherwise the value is "Bearer " followed by the token.
     */
    public static Request withAuthorization(Request request, String str) {
        Request.Builder removeHeader = request.newBuilder().removeHeader("Authorization");
        if (str != null) {
            if (!StringUtils.isEmpty(str)) {
                str = "Bearer ".concat(str);
            } else {
                str = null;
            }
            if (str != null) {
                removeHeader.header("Authorization", str);
            }
        }
        return FTAutoTrack.trackRequestBuilder(removeHeader);
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String encodedPath = request.url().encodedPath();
        Set set = this.noAuthPaths;
        if (set != null && !set.isEmpty()) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                if (ObjectUtils.isEqual(encodedPath, str) || kotlin.text.StringsKt.endsWith(encodedPath, str, false)) {
                    return chain.proceed(FTAutoTrack.trackRequestBuilder(request.newBuilder().removeHeader("Authorization")));
                }
            }
        }
        CenterSessionManager centerSessionManager = CenterSessionManager.INSTANCE;
        String sessionToken = centerSessionManager.getSessionToken(null);
        // sessionToken is kept so the 401 branch can pass the rejected value back to the session
        // manager.
        Response proceed = chain.proceed(withAuthorization(request, sessionToken));
        Integer num = null;
        // An unsuccessful HTTP status leaves num null, so an HTTP-level 401 never triggers a
        // refresh; only a body "code" of 401 on a 2xx response does.
        if (!proceed.isSuccessful()) {
            num = null;
        } else {
            // peekBody copies at most 1048576 bytes (1 MiB) without consuming the real body, so
            // the caller can still read the full response.
            ResponseBody peekBody = proceed.peekBody(1048576L);
            long contentLength = peekBody.contentLength();
            long fullContentLength = proceed.body().contentLength();
            String string = peekBody.string();
            // The whole body was captured when its declared length is at most 1 MiB, or when the
            // length is unknown (-1) and the peek stayed under the cap. An unknown length with a
            // peek of exactly 1048576 bytes goes to the streaming branch, because the string may
            // be cut off.
            if (fullContentLength <= 1048576 && (fullContentLength != -1 || contentLength < 1048576)) {
                try {
                    JsonObject asJsonObject = JsonParser.parseString(string).getAsJsonObject();
                    JsonElement jsonElement = asJsonObject.get("code");
                    if (jsonElement != null) {
                        // A missing "code" leaves num null. A non-numeric value makes getAsInt
                        // throw, which is caught as null.
                        num = jsonElement.getAsInt();
                    }
                } catch (Throwable e) {
                    num = null;
                }
            } else {
                // Large bodies are streamed to find the "code" field without parsing everything
                try {
                    Integer code = null;
                    // Reads the possibly truncated peeked string. Only top-level keys are scanned,
                    // and the scan stops at the first "code". nextString accepts a number or
                    // string token, and toIntOrNull turns "401" into 401 and anything else into
                    // null.
                    com.google.gson.stream.JsonReader jsonReader = new com.google.gson.stream.JsonReader(new StringReader(string));
                    try {
                        jsonReader.beginObject();
                        while (true) {
                            if (jsonReader.hasNext()) {
                                if (jsonReader.nextName().equals("code")) {
                                    String nextString = jsonReader.nextString();
                                    code = kotlin.text.StringsKt.toIntOrNull(nextString);
                                    break;
                                }
                                jsonReader.skipValue();
                            } else {
                                break;
                            }
                        }
                    } catch (Throwable e) {
                        // The reader is closed before the throwable is rethrown. The outer catch
                        // then turns any parse failure into a null code.
                        CommonUtils3.closeFinally(jsonReader, e);
                        throw e;
                    }
                    jsonReader.close();
                    num = code;
                } catch (Throwable e) {
                    num = null;
                }
            }
        }
        if (num != null && num.intValue() == 401) {
            String refreshedToken = centerSessionManager.getSessionToken(sessionToken);
            // With no usable token, SessionEvent(2, null) is launched asynchronously and the
            // caller receives the 401-bearing response, still open.
            if (refreshedToken == null || StringUtils.isEmpty(refreshedToken)) {
                CoroutineLauncher.launch(CoroutineScopes.appScope, null, null, new SessionEvent(2, null), 3);
                return proceed;
            }
            // The first response is closed before proceeding again so its connection is released.
            // The retry is not inspected, so the refresh happens at most once per call.
            proceed.close();
            return chain.proceed(withAuthorization(request, refreshedToken));
        }
        return proceed;
    }
}
