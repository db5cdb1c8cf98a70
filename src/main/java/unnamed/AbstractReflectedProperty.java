/*
 * Adapts a single-receiver property reference to ReceiverProperty by casting the object returned
 * by getReflected and forwarding delegate and getter lookups to it, while invoking with a receiver
 * reads the value through get.
 */
package unnamed;

public abstract class AbstractReflectedProperty extends PropertyReferenceBase implements ReceiverProperty {
    public AbstractReflectedProperty(Object receiver, Class<?> ownerType, String name, String signature, int flags) {
        super(receiver, ownerType, name, signature, flags);
    }

    @Override
    public ReflectedCallable computeReflected() {
        // Only verifies that the reflection factory is present.
        ReflectionSupport.factory.getClass();
        // The property is its own reflected callable, so no separate object is built.
        return this;
    }

    @Override
    public Object getDelegate(Object receiver) {
        return ((ReceiverProperty) getReflected()).getDelegate(receiver);
    }

    @Override
    public Property1Getter getGetter() {
        return ((ReceiverProperty) getReflected()).getGetter();
    }

    public PropertyGetter getPropertyGetter() {
        getGetter();
        return null;
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }
}
