package unnamed;

import com.brivelix.web.view.BrivelixWebView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Callback handler for web bridge responses.
 *
 * This class manages sending success/failure responses back to the web frontend
 * via JavaScript evaluation.
 */
public final class WebBridgeCallback {
    public final ReceiverCallbackDispatcher evaluator;
    public final String callbackName;

    /**
     * The name is spliced into script text, so only plain JavaScript identifiers are accepted.
     */
    public static final HtmlBreakPattern IDENTIFIER_PATTERN = new HtmlBreakPattern("[A-Za-z_$][A-Za-z0-9_$]*");

    /**
     * Creates a callback handler with a WebView.
     *
     * @param webView WebView to evaluate JavaScript in
     * @param callbackName JavaScript callback function name
     */
    public WebBridgeCallback(BrivelixWebView webView, String callbackName) {
        // Scripts are evaluated through the web view's evaluateBridgeJavascript.
        ReceiverCallbackDispatcher dispatcher = new ReceiverCallbackDispatcher(1, webView, BrivelixWebView.class,
                "evaluateBridgeJavascript", "evaluateBridgeJavascript(Ljava/lang/String;)V", 0, 18);
        this.callbackName = callbackName;
        this.evaluator = dispatcher;
    }

    /**
     * Resolves the callback with a success response.
     *
     * @param data Response data
     */
    public final void resolve(Object data) {
        // Code 0 marks success and carries data. Failures use -1 with a message and null data.
        this.dispatchResponse(new ApiResponse2(0, data, null));
    }

    /**
     * Resolves the callback with an error response.
     *
     * @param callback Callback to resolve
     * @param error Error message
     */
    public static void fail(WebBridgeCallback callback, String error) {
        callback.dispatchResponse(new ApiResponse2(-1, null, error));
    }

    /**
     * Dispatches a response to the JavaScript callback.
     *
     * @param response Response to send
     */
    public final void dispatchResponse(ApiResponse2 response) {
        String name = this.callbackName;
        // A null name silently drops the response.
        if (name == null) {
            return;
        }

        // A name failing the pattern is only logged, never evaluated.
        boolean validName = IDENTIFIER_PATTERN.matches(name);

        if (!validName) {
            LogLevel level = LogLevel.WARN;
            ArrayList sinks = Logger.sinksFor(level, "WebBridgeCallback");
            if (!sinks.isEmpty()) {
                String message;
                try {
                    message = "Invalid web bridge callback name: ".concat(name);
                } catch (Throwable e) {
                    Logger.dispatch(sinks, level, "WebBridgeCallback", e, "Quill message supplier failed.");
                    return;
                }
                Logger.dispatch(sinks, level, "WebBridgeCallback", null, message);
            }
            return;
        }

        /* Response is serialized as a JS string literal. */
        String callbackArg = JSONObject.quote(response.toJsonString());
        // For a name "cb", the script is window.cb("...");delete window.cb;. The callback gets the
        // JSON as a string and is removed after one call.
        String script = "window." + name + "(" + callbackArg + ");" + "delete window." + name + ";";

        evaluator.invoke(script);
    }
}
