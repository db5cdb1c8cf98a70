/*
 * Kotlin function reference exposing System.currentTimeMillis as a no-argument Function0; the
 * shared INSTANCE carries arity 0 and the JVM signature returning long, and invoke boxes the
 * current time.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentTimeMillisReference extends FunctionReferenceImpl implements Function0 {
    public static final CurrentTimeMillisReference INSTANCE = new CurrentTimeMillisReference(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return System.currentTimeMillis();
    }

    public CurrentTimeMillisReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
