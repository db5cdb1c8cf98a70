/*
 * Calls a bound no-argument method through reflection, looking it up by name on the owner class
 * each time invoke runs.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A reference to a no-argument method bound to its receiver (receiver::name); invoke calls it. */
public class FunctionReference2 extends FunctionReferenceImpl implements Function0 {
    public FunctionReference2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        try {
            // getDeclaredMethod finds only methods declared on the owner class itself and taking
            // no parameters; inherited ones are not found.
            Method method = ((kotlin.jvm.internal.ClassBasedDeclarationContainer) getOwner()).getJClass().getDeclaredMethod(getName());
            // Lets private methods be called too.
            method.setAccessible(true);
            return method.invoke(getBoundReceiver());
        } catch (ReflectiveOperationException e) {
            // An exception thrown inside the method comes back as InvocationTargetException, so it
            // also ends here, wrapped with the signature as message.
            throw new IllegalStateException(getSignature(), e);
        }
    }
}
