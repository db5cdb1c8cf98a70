package unnamed;

import java.util.LinkedHashMap;

/**
 * The web page's native method registry (kind 13): delegate maps each method's bridge name
 * ("bs." + name) to its entry; the page's calls and canIUse/hasNativeMethod look it up there.
 */
public final class NetworkBridge {
    public final int kind;
    public Object delegate;

    public NetworkBridge(int kind) {
        this.kind = kind;
        if (kind == 13) {
            this.delegate = new LinkedHashMap();
        }
    }

    /** Registers execute under name; a later registration of the same name replaces it. */
    public final void registerBridgeMethod(String name, String version, JsonResolver execute) {
        String bridgeName = JsBridgeRegistrar.withDefaultNamespace(name);
        int dot = bridgeName.lastIndexOf('.');
        NamespacedMethodEntry entry = new NamespacedMethodEntry(bridgeName.substring(0, dot), bridgeName.substring(dot + 1), version, execute);
        ((LinkedHashMap) this.delegate).put(bridgeName, entry);
    }

    /** As registerBridgeMethod; bit 2 (value 4) of defaults set means the version is left to its default. */
    public static void registerBridgeMethod(NetworkBridge bridge, String name, String version, JsonResolver execute, int defaults) {
        if ((defaults & 4) != 0) {
            version = "1.0.0";
        }
        bridge.registerBridgeMethod(name, version, execute);
    }

    /** The error thrown when an interceptor class given for a network client can't be created. */
    public static IllegalStateException createInterceptorError(Object owner, Object interceptorClass, String reason, Throwable cause) {
        return new IllegalStateException("Can't create interceptor " + interceptorClass + " of " + owner + ": " + reason, cause);
    }
}
