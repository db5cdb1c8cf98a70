package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.brivelix.web.ui.activity.BrivelixWebActivity;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 共用的 WebViewClient：{@code mode} 为 0 时 {@code target} 为所属的 {@link BrivelixWebActivity}，
 * 其余情况下 {@code target} 为 {@link ArticleCallbacks}。
 */
public final class ActivityWebViewClient extends WebViewClient {
    /**
     * Selects behaviour: 0 drives the owning web activity (titles, logging, auth replay, external
     * schemes); any other value is article mode, which only adds a page-finished callback and
     * otherwise defers to the base client.
     */
    public final int mode;

    /**
     * target must match mode: a BrivelixWebActivity when mode is 0, an ArticleCallbacks otherwise,
     * or the casts in the callbacks fail.
     */
    public ActivityWebViewClient(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    public final Object target;

    /**
     * In mode 0 every page start bumps loadCounter; the title is only changed when cookie sync is
     * on, no fixed title is set and a default title exists.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (mode) {
            case 0:
                super.onPageStarted(view, url, favicon);
                {
                    BrivelixWebActivity activity = (BrivelixWebActivity) target;
                    activity.loadCounter += 1L;
                    if (activity.isCookieSyncEnabled()) {
                        HostAddress titleHost = activity.titlePolicy;
                        if (titleHost == null) {
                            ObjectUtils.throwUninitialized("titlePolicy");
                            // throwUninitialized is expected to throw; throw null ends the path
                            // anyway and would raise a NullPointerException if it ever returned.
                            throw null;
                        }
                        String title;
                        if (titleHost.normalizedHost != null) {
                            title = null;
                        } else {
                            // Marks the title host as loading; onPageFinished clears it again.
                            titleHost.valid = true;
                            title = titleHost.originalUrl;
                        }
                        if (title != null) {
                            ActivityBinding binding = activity.binding;
                            if (binding == null) {
                                ObjectUtils.throwUninitialized("binding");
                                throw null;
                            }
                            binding.titleView.setText(title);
                        }
                    }
                }
                break;
            default:
                super.onPageStarted(view, url, favicon);
                break;
        }
    }

    /**
     * In mode 0 the finished title prefers the page title, then the default title; a fixed title
     * suppresses both and leaves the view untouched.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        switch (mode) {
            case 0: {
                super.onPageFinished(view, url);
                BrivelixWebActivity activity = (BrivelixWebActivity) target;
                if (activity.isCookieSyncEnabled()) {
                    HostAddress titleHost = activity.titlePolicy;
                    if (titleHost == null) {
                        ObjectUtils.throwUninitialized("titlePolicy");
                        throw null;
                    }
                    String title;
                    if (titleHost.normalizedHost != null) {
                        title = null;
                    } else {
                        titleHost.valid = false;
                        title = titleHost.resolvedHost;
                        if (title == null) {
                            title = titleHost.originalUrl;
                        }
                    }
                    if (title != null) {
                        ActivityBinding binding = activity.binding;
                        if (binding == null) {
                            ObjectUtils.throwUninitialized("binding");
                            throw null;
                        }
                        binding.titleView.setText(title);
                    }
                    if (activity.shouldAddTitleBridge() && view != null) {
                        // Installs a title observer once per page, guarded by a window flag; a
                        // repeat run only pushes the current title. It reports changes from
                        // pushState, replaceState, popstate, hashchange and mutations under head
                        // to window._brivelixToolbarTitleBridge.onTitleChanged. Unchanged titles are
                        // skipped, and each trigger notifies at 0 ms and again at 100 ms. If setup
                        // throws, it notifies once.
                        String webTitle = "(function() {\n    if (window.__brivelixToolbarTitleObserverInstalled === true) {\n        var bridge = window._brivelixToolbarTitleBridge;\n        if (bridge && typeof bridge.onTitleChanged === 'function') {\n            bridge.onTitleChanged(String(document.title || ''));\n        }\n        return;\n    }\n    window.__brivelixToolbarTitleObserverInstalled = true;\n    var lastTitle = null;\n    var pending = false;\n\n    function notifyTitle() {\n        var bridge = window._brivelixToolbarTitleBridge;\n        if (!bridge || typeof bridge.onTitleChanged !== 'function') {\n            return;\n        }\n        var title = String(document.title || '');\n        if (title === lastTitle) {\n            return;\n        }\n        lastTitle = title;\n        bridge.onTitleChanged(title);\n    }\n\n    function notifyTitleSoon() {\n        if (!pending) {\n            pending = true;\n            setTimeout(function() {\n                pending = false;\n                notifyTitle();\n            }, 0);\n        }\n        setTimeout(notifyTitle, 100);\n    }\n\n    function wrapHistoryMethod(methodName) {\n        var original = window.history && window.history[methodName];\n        if (typeof original !== 'function' || original.__brivelixToolbarTitleWrapped === true) {\n            return;\n        }\n        window.history[methodName] = function() {\n            var result = original.apply(this, arguments);\n            notifyTitleSoon();\n            return result;\n        };\n        window.history[methodName].__brivelixToolbarTitleWrapped = true;\n    }\n\n    try {\n        wrapHistoryMethod('pushState');\n        wrapHistoryMethod('replaceState');\n        window.addEventListener('popstate', notifyTitleSoon);\n        window.addEventListener('hashchange', notifyTitleSoon);\n        if (window.MutationObserver) {\n            var observeTarget = document.head || document.querySelector('title') || document.documentElement;\n            if (observeTarget) {\n                new MutationObserver(notifyTitleSoon).observe(observeTarget, {\n                    childList: true,\n                    characterData: true,\n                    subtree: true\n                });\n            }\n        }\n        notifyTitleSoon();\n    } catch (error) {\n        notifyTitle();\n    }\n})();";
                        // No result callback: the script reports only through the bridge.
                        view.evaluateJavascript(webTitle, null);
                    }
                    // Runs only when cookie sync is enabled, after the title and bridge work.
                    BrivelixWebActivity.schedulePageFinishedChecks(activity, view);
                }
                // Counted on every finished load in mode 0, whether cookie sync is on or not.
                // pinnedUrl is set only when the count reaches exactly 2, so later loads never
                // overwrite it.
                activity.navigationCount++;
                if (activity.navigationCount == 2) {
                    activity.pinnedUrl = url;
                }
                LogLevel level = LogLevel.INFO;
                // Sinks are looked up first so the message string is built only when some sink
                // accepts this level.
                ArrayList sinks = Quill.sinksFor(level, "BrivelixWebActivity");
                if (!sinks.isEmpty()) {
                    String message;
                    try {
                        message = "Web page finished: count=" + activity.navigationCount + ", url=" + url;
                    } catch (Throwable e) {
                        // If building the message fails, the failure is logged instead; the count
                        // and pinned URL are already updated by then.
                        Quill.dispatch(sinks, level, "BrivelixWebActivity", e, "Quill message supplier failed.");
                        return;
                    }
                    Quill.dispatch(sinks, level, "BrivelixWebActivity", null, message);
                }
                return;
            }
            default: {
                super.onPageFinished(view, url);
                ((ArticleCallbacks) target).pageFinishedCallback.invoke();
                LogLevel level = LogLevel.DEBUG;
                ArrayList sinks = Quill.sinksFor(level, "X5ArticleWebView");
                if (!sinks.isEmpty()) {
                    Quill.dispatch(sinks, level, "X5ArticleWebView", null, "Article web page finished.");
                }
                break;
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (mode) {
            case 0:
                super.onReceivedError(view, request, error);
                // Only main-frame failures are logged; subresource errors are ignored. A null
                // error logs code and desc as null.
                if (request == null || !request.isForMainFrame()) return;
                LogLevel level = LogLevel.ERROR;
                ArrayList sinks = Quill.sinksFor(level, "BrivelixWebActivity");
                if (!sinks.isEmpty()) {
                    String message;
                    try {
                        Uri requestUrl = request.getUrl();
                        Integer errorCode = error != null ? Integer.valueOf(error.getErrorCode()) : null;
                        CharSequence description = error != null ? error.getDescription() : null;
                        message = "Web page load error: url=" + requestUrl + ", code=" + errorCode + ", desc=" + description;
                    } catch (Throwable e) {
                        Quill.dispatch(sinks, level, "BrivelixWebActivity", e, "Quill message supplier failed.");
                        return;
                    }
                    Quill.dispatch(sinks, level, "BrivelixWebActivity", null, message);
                }
                break;
            default:
                super.onReceivedError(view, request, error);
                break;
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        switch (mode) {
            case 0:
                super.onReceivedHttpError(view, request, errorResponse);
                // Same rule as onReceivedError: only main-frame HTTP errors are logged, and a null
                // response logs status and reason as null.
                if (request == null || !request.isForMainFrame()) return;
                LogLevel level = LogLevel.ERROR;
                ArrayList sinks = Quill.sinksFor(level, "BrivelixWebActivity");
                if (!sinks.isEmpty()) {
                    String message;
                    try {
                        Uri requestUrl = request.getUrl();
                        Integer statusCode = errorResponse != null ? Integer.valueOf(errorResponse.getStatusCode()) : null;
                        String reason = errorResponse != null ? errorResponse.getReasonPhrase() : null;
                        message = "Web http error: url=" + requestUrl + ", status=" + statusCode + ", reason=" + reason;
                    } catch (Throwable e) {
                        Quill.dispatch(sinks, level, "BrivelixWebActivity", e, "Quill message supplier failed.");
                        return;
                    }
                    Quill.dispatch(sinks, level, "BrivelixWebActivity", null, message);
                }
                break;
            default:
                super.onReceivedHttpError(view, request, errorResponse);
                break;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (mode) {
            case 0:
                // For non-blank URLs the activity's external-scheme check decides alone; the base
                // client is not consulted.
                if (url != null && !StringUtils.isBlank(url)) {
                    BrivelixWebActivity activity = (BrivelixWebActivity) target;
                    return BrivelixWebActivity.shouldOverrideExternalScheme(activity, Uri.parse(url));
                }

                return super.shouldOverrideUrlLoading(view, url);
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (mode) {
            case 0:
                if (request != null) {
                    Uri it = request.getUrl();
                    if (it != null) {
                        BrivelixWebActivity activity = (BrivelixWebActivity) target;
                        return BrivelixWebActivity.shouldOverrideExternalScheme(activity, it);
                    }
                }

                return super.shouldOverrideUrlLoading(view, request);
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * Mode 0 replays an http(s) GET itself when the page type is not NONE, the API is set and the
     * auth provider yields at least one non-blank header. It returns that fetched response. Every
     * other path, including any failure, returns the base client's result.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        switch (mode) {
            case 0: {
                LogLevel errorLevel = LogLevel.ERROR;
                BrivelixWebActivity activity = (BrivelixWebActivity) target;
                // Starts empty so a failed header lookup leaves no headers and skips the replay.
                Object authResult = kotlin.collections.MapsKt.emptyMap();
                WebResourceResponse response = null;
                Object replayResult = null;
                if (activity.hostType() != Placement.NONE && request != null && AsterManager.api != null) {
                    Uri requestUrl = request.getUrl();
                    String url;
                    if (requestUrl != null) {
                        url = requestUrl.toString();
                    } else {
                        url = null;
                    }
                    if (url == null) {
                        // A missing URL becomes empty, which can never pass the http/https check
                        // below.
                        url = "";
                    }
                    if (kotlin.text.StringsKt.startsWith(url, "http://", false) || kotlin.text.StringsKt.startsWith(url, "https://", false)) {
                        String requestMethod = request.getMethod();
                        String method;
                        if (requestMethod != null) {
                            // Locale.ROOT keeps upper-casing independent of the device locale, so
                            // the GET comparison is stable.
                            method = requestMethod.toUpperCase(Locale.ROOT);
                        } else {
                            method = null;
                        }
                        if (method == null) {
                            method = "";
                        }
                        // 仅对 GET 请求补充鉴权头并重放
                        if (method.equals("GET")) {
                            Map<String, String> requestHeaders = request.getRequestHeaders();
                            Map headers;
                            if (requestHeaders != null) {
                                // Works on a copy of the request headers; missing headers become
                                // an empty map.
                                headers = CommonUtils.copyOfMap((Map) requestHeaders);
                            } else {
                                headers = null;
                            }
                            if (headers == null) {
                                headers = kotlin.collections.MapsKt.emptyMap();
                            }
                            Object headerResult;
                            try {
                                headerResult = AuthHeaderSupport.headersFor(new WebAuthRequest(url, method, headers, request.isForMainFrame(), activity.hostType()));
                            } catch (Throwable e) {
                                headerResult = new ResultFailure(e);
                            }
                            Throwable headerError = Result3.exceptionOrNull(headerResult);
                            if (headerError == null) {
                                authResult = headerResult;
                            } else {
                                ArrayList sinks = Quill.sinksFor(errorLevel, "BrivelixWebActivity");
                                if (!sinks.isEmpty()) {
                                    Quill.dispatch(sinks, errorLevel, "BrivelixWebActivity", headerError, "Web auth header provider failed.");
                                }
                            }
                            Map authHeaders = (Map) authResult;
                            LinkedHashMap filteredHeaders = new LinkedHashMap<>();
                            for (Map.Entry entry : (Set<Map.Entry>) authHeaders.entrySet()) {
                                // Only non-blank auth values are kept; if none remain, no replay
                                // is made.
                                if (!StringUtils.isBlank((String) entry.getValue())) {
                                    filteredHeaders.put(entry.getKey(), entry.getValue());
                                }
                            }
                            if (!filteredHeaders.isEmpty()) {
                                Object fetchResult;
                                try {
                                    fetchResult = BrivelixWebActivity.fetchWebResource(url, BrivelixWebActivity.mergeHeaders(headers, filteredHeaders));
                                } catch (Throwable e) {
                                    fetchResult = new ResultFailure(e);
                                }
                                Throwable fetchError = Result3.exceptionOrNull(fetchResult);
                                if (fetchError == null) {
                                    replayResult = fetchResult;
                                } else {
                                    ArrayList sinks = Quill.sinksFor(errorLevel, "BrivelixWebActivity");
                                    if (!sinks.isEmpty()) {
                                        Quill.dispatch(sinks, errorLevel, "BrivelixWebActivity", fetchError, "Web auth request replay failed.");
                                    }
                                }
                                // Null when the fetch failed, which sends the request to the base
                                // client below.
                                response = (WebResourceResponse) replayResult;
                            }
                        }
                    }
                }
                // replayResult stays null on every path without a successful replay: conditions
                // not met, no usable headers, or a failed fetch.
                if (replayResult == null) {
                    response = super.shouldInterceptRequest(view, request);
                }
                return response;
            }
            default:
                return super.shouldInterceptRequest(view, request);
        }
    }
}
