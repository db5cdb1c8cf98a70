/*
 * A serializer for Kotlin's `Unit` that hands all of its work to a `SingletonSerializer`.
 * `INSTANCE` is the shared object.
 */
package unnamed;


import kotlin.Unit;
public final class SerializerDelegate implements ReadWriteSerializer {
    public static final SerializerDelegate INSTANCE = new SerializerDelegate();
    public final SingletonSerializer delegate = new SingletonSerializer();

    @Override
    public nn2 getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder2 decoder) {
        delegate.deserialize(decoder);
        // Whatever the delegate decodes is ignored, and `Unit` is returned, since `Unit` has only
        // one value.
        return Unit.INSTANCE;
    }

    @Override
    public void serialize(SerialEncoder encoder, Object obj) {
        // The cast to `Unit` rejects any other type with `ClassCastException`.
        Unit unit = (Unit) obj;
        delegate.serialize(encoder, unit);
    }
}
