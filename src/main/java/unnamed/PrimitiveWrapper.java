/*
 * Wraps a KSerializer so that two wrappers are equal and hash alike exactly when their serializers
 * do.
 */
package unnamed;

public final class PrimitiveWrapper extends WrapperBase {
    public final KSerializer serializer;

    public PrimitiveWrapper(KSerializer kSerializer) {
        super();
        this.serializer = kSerializer;
    }

    @Override
    public final boolean equals(Object obj) {
        // No identity shortcut is needed: instanceof rejects null and other types.
        return (obj instanceof PrimitiveWrapper) && ObjectUtils.areEqual(((PrimitiveWrapper) obj).serializer, this.serializer);
    }

    @Override
    public final int hashCode() {
        return this.serializer.hashCode();
    }
}
