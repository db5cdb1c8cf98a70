/*
 * An OkHttp interceptor that sends each request to a tenant gateway base URL taken from a
 * ServiceLocator supplier. intercept reads the config and, when a check header is present,
 * requires the request's tenant-id to match the config's id. It then parses the gateway URL and
 * rewrites the request URL through mergeUrls, which joins the gateway path and the request path
 * with one slash. resolveBaseUrl returns the same parsed base URL, or null.
 */
package unnamed;

import com.ft.sdk.FTAutoTrack;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.text.StringsKt;

public final class TenantGatewayInterceptor extends BaseUrlInterceptor {
    public final ServiceLocator configSupplier;

    public TenantGatewayInterceptor() {
        // The supplier is invoked again on every request, so a changed config applies to the next
        // call.
        ServiceLocator supplier = new ServiceLocator(24);
        this.configSupplier = supplier;
    }

    @Override
    public HttpUrl mergeUrls(HttpUrl requestUrl, HttpUrl gatewayUrl) {
        requestUrl.getClass();
        // The superclass merge supplies every part of the URL; only the path is replaced below.
        HttpUrl url = super.mergeUrls(requestUrl, gatewayUrl);
        HttpUrl.Builder builder = url.newBuilder();
        String requestPath = requestUrl.encodedPath();
        String gatewayPath = gatewayUrl.encodedPath();
        char[] separators = {'/'};
        // Trailing slashes are removed from the gateway path and leading ones from the request
        // path, so exactly one slash joins them; e.g. /api/ and /v1/users give /api/v1/users.
        String trimmedGatewayPath = StringsKt.trimEnd(gatewayPath, separators);
        char[] leadingSeparators = {'/'};
        int length = requestPath.length();
        // Strip the leading slashes of the request path
        CharSequence remainder = "";
        // A request path made only of slashes, such as /, leaves the remainder empty.
        for (int i = 0; i < length; i++) {
            if (!kotlin.collections.ArraysKt.contains(leadingSeparators, requestPath.charAt(i))) {
                remainder = requestPath.subSequence(i, requestPath.length());
                break;
            }
        }
        String trimmedRequestPath = remainder.toString();
        String newPath = trimmedGatewayPath;
        // A gateway path of / trims to blank, so the result is / plus the request path, e.g.
        // /v1/users. A blank request path keeps only the trimmed gateway path, e.g. /api.
        if (StringsKt.isBlank(trimmedGatewayPath)) {
            newPath = LogStringHelper.concat2("/", trimmedRequestPath);
        } else if (!StringsKt.isBlank(trimmedRequestPath)) {
            newPath = TextUtils2.concatStrings(trimmedGatewayPath, "/", trimmedRequestPath);
        }
        return builder.encodedPath(newPath).build();
    }

    @Override
    public HttpUrl resolveBaseUrl(Request request) {
        request.getClass();
        TenantGatewayConfig config = (TenantGatewayConfig) this.configSupplier.invoke();
        // A missing config or base URL gives null, and HttpUrl.parse also returns null for
        // malformed text.
        if (config == null) return null;
        String url = config.baseUrl;
        if (url == null) return null;
        return HttpUrl.parse(url);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        chain.getClass();
        Request request = chain.request();
        TenantGatewayConfig config = (TenantGatewayConfig) this.configSupplier.invoke();
        // Without a config, fail is called with the unavailable message and the request is never
        // forwarded.
        if (config == null) {
            ErrorThrower.fail("Tenant gateway base URL is unavailable.");
            return null;
        }
        // The tenant match runs only when the check header is present, and that header is removed
        // before forwarding.
        if (request.header("X-Brivelix-Check-Tenant-Gateway") != null) {
            // Both ids are trimmed, and a blank id counts as absent. A missing request id always
            // fails, and so does a blank config id, because nothing equals null. E.g. " t1 "
            // matches "t1".
            String requestTenantId = request.header("tenant-id");
            if (requestTenantId != null) {
                requestTenantId = StringsKt.trim(requestTenantId).toString();
                if (requestTenantId.length() <= 0) {
                    requestTenantId = null;
                }
            } else requestTenantId = null;
            String tenantId = StringsKt.trim(config.tenantId).toString();
            if (tenantId.length() <= 0) tenantId = null;
            if (requestTenantId == null || !requestTenantId.equals(tenantId)) {
                ErrorThrower.fail("Tenant gateway does not match the request tenant.");
                return null;
            }
        }
        String gatewayBaseUrl = config.baseUrl;
        if (gatewayBaseUrl == null) {
            ErrorThrower.fail("Tenant gateway base URL is unavailable.");
            return null;
        }
        // A base URL that fails to parse is reported the same way as a missing one.
        HttpUrl proxyBaseUrl = HttpUrl.parse(gatewayBaseUrl);
        if (proxyBaseUrl == null) {
            ErrorThrower.fail("Tenant gateway base URL is unavailable.");
            return null;
        }
        HttpUrl newUrl = this.mergeUrls(request.url(), proxyBaseUrl);
        Request.Builder builder = request.newBuilder().removeHeader("X-Brivelix-Check-Tenant-Gateway").url(newUrl);
        // The rebuilt request passes through FTAutoTrack.trackRequestBuilder before the chain
        // proceeds.
        return chain.proceed(FTAutoTrack.trackRequestBuilder(builder));
    }
}
