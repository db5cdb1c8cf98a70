/*
 * A function reference to Mutex.onLockProcessResult, shared through one INSTANCE and called as a
 * three-argument function. It returns the mutex for any lock result except the
 * already-locked-by-owner marker, which it reports with the owner through
 * ErrorUtils.failWithValue.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.sync.Mutex;

public final class LockProcessResultFunction extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3 matches invoke's receiver, owner and result parameters, and the signature string
     * describes the referenced two-argument Mutex method.
     */
    public static final LockProcessResultFunction INSTANCE = new LockProcessResultFunction(3, Mutex.class, "onLockProcessResult", "onLockProcessResult(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object receiver, Object owner, Object result) {
        Mutex mutex = (Mutex) receiver;
        if (!ObjectUtils.isEqual(result, MutexSymbols.ALREADY_LOCKED_BY_OWNER)) {
            return mutex;
        }
        ErrorUtils.failWithValue(owner, "This mutex is already locked by the specified owner: ");
        return null;
    }

    public LockProcessResultFunction(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
