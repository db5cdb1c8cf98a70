package unnamed

/** The web page's native method registry, as the login/tenant and WeChat/user-info bridge modules name it. */
typealias CenterBridge2 = NetworkBridge

/** The activity and web view a bridge call comes from. */
typealias WebViewSession = ActivityWebViewPair

/** Where a bridge call's answer goes. */
typealias BridgeReply = WebBridgeCallback

/**
 * Registers a native method whose handler answers later through the call's callback; the call
 * itself returns nothing (the page gets code 0 at once). The version defaults to "1.0.0".
 */
fun NetworkBridge.registerJs(
    name: String,
    version: String = "1.0.0",
    handler: (ActivityWebViewPair, String?, WebBridgeCallback) -> Unit,
) {
    registerBridgeMethod(name, version, JsonResolver { session, args, callback ->
        handler(session, args, callback)
        null
    })
}
