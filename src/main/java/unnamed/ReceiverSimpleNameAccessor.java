/*
 * A Kotlin property reference that can be called as a no-argument function. Calling it returns the
 * simple class name of its bound receiver, so a receiver of class a.b.Foo yields "Foo".
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ReceiverSimpleNameAccessor extends PropertyReferenceBase implements Function0 {
    public ReceiverSimpleNameAccessor(Object receiver, Class owner, String signature, String typeDescriptor, int flags) {
        super(receiver, owner, signature, typeDescriptor, flags);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        ClassRef.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        return receiver.getClass().getSimpleName();
    }
}
