/*
 * Registers named JS bridge methods on a NetworkBridge, with the set chosen by the type given at
 * construction. Type 0 adds trackEvent, type 1 adds closeWebContainer, canIUse, hasNativeMethod
 * and closePage, and any other value adds scanQrCode. register does not call withDefaultNamespace.
 */
package unnamed;

public final class JsBridgeRegistrar implements BridgeModule {
    public final int type;

    public JsBridgeRegistrar(int type) {
        this.type = type;
    }

    // Trims the name and prefixes it with "bs." unless it already contains a dot
    public static String withDefaultNamespace(String name) {
        // Trimming happens before the dot check, so " foo " becomes "bs.foo" and " a.b " stays
        // "a.b".
        String trimmed = StringsHelper.trim(name).toString();
        if (StringsHelper.contains(trimmed, '.')) {
            return trimmed;
        }
        return "bs.".concat(trimmed);
    }

    @Override
    public final void register(NetworkBridge gateway) {
        switch(this.type) {
            case 0: {
                NetworkBridge.registerBridgeMethod(gateway, "trackEvent", null, new BridgeActionHandler(this), 13);
                return;
            }
            case 1: {
                NetworkBridge.registerBridgeMethod(gateway, "closeWebContainer", null, new BridgeHandler(this, 15), 13);
                // canIUse and hasNativeMethod both use NativeMethodResolver with the gateway
                // itself, and the two differ only in its last argument.
                NetworkBridge.registerBridgeMethod(gateway, "canIUse", null, new NativeMethodResolver(this, gateway, 0), 13);
                NetworkBridge.registerBridgeMethod(gateway, "hasNativeMethod", null, new NativeMethodResolver(this, gateway, 1), 12);
                NetworkBridge.registerBridgeMethod(gateway, "closePage", null, new BridgeHandler(this, 16), 12);
                return;
            }
            default: {
                NetworkBridge.registerBridgeMethod(gateway, "scanQrCode", null, new BridgeHandler(19), 13);
                return;
            }
        }
    }
}
