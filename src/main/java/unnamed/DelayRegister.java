/*
 * Registers a select timeout clause: given the timeout clause and the waiting select, it either
 * completes the select at once or schedules a task built from both on the context's delay support.
 * One shared INSTANCE serves as the function reference to OnTimeout.register.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DelayRegister extends FunctionReferenceImpl implements Function3 {
    /**
     * Descriptor data only: arity 3 plus the target class, name and signature of
     * OnTimeout.register; invoke does the work itself.
     */
    public static final DelayRegister INSTANCE = new DelayRegister(3, OnTimeout.class, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        OnTimeout onTimeout = (OnTimeout) obj;
        SelectContinuation selectContinuation = (SelectContinuation) obj2;
        long timeMillis = onTimeout.timeMillis;
        Unit unit = Unit.INSTANCE;
        // Zero or negative timeouts complete the select immediately with Unit, e.g. 0 ms schedules
        // nothing.
        if (timeMillis <= 0L) {
            selectContinuation.complete(unit);
            return unit;
        }
        TaskRunnable timeoutAction = new TaskRunnable(10, selectContinuation, onTimeout);
        selectContinuation.getClass();
        // The cast requires the select continuation to be a SuspendOwnerTwo; its context picks the
        // delay implementation.
        SuspendOwnerTwo suspendOwnerTwo = (SuspendOwnerTwo) selectContinuation;
        CoroutineCtx context = suspendOwnerTwo.context;
        // The returned handle is stored on the continuation so the pending timeout can be disposed
        // of later.
        suspendOwnerTwo.disposableHandle = DelayKt.delayOf(context).invokeOnTimeout(timeMillis, timeoutAction, context);
        return unit;
    }

    public DelayRegister(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
