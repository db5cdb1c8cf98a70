package unnamed;

/**
 * Holds one delegate whose meaning depends on kind: the ops router's service of an application
 * package (kind 0, the page registry) or a web permission request handed to the permission
 * handler (kind 5).
 */
public final class AssetPackInitializer {
    public final int kind;
    public Object delegate;

    public AssetPackInitializer(String packageName) {
        this.kind = 0;
        this.delegate = AsterManager.getInstance();
    }

    public AssetPackInitializer(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
