package unnamed;

/** One group of native methods a web page can call through the JS bridge; it registers them on the gateway. */
public interface BridgeModule {
    void register(NetworkBridge gateway);
}
