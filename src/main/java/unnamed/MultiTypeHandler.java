package unnamed;

/**
 * One holder serving several callers; kind tells which one built it, and target is the object it
 * was built around (a card view for kind 19, the camera controller for kind 9, a model cache for
 * the URL loader).
 */
public final class MultiTypeHandler {
    public final int kind;
    public final Object target;

    public MultiTypeHandler(int kind) {
        this(null, kind);
    }

    public MultiTypeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
