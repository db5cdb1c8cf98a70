/*
 * Function reference to JobSupport.onAwaitInternalProcessResFunc, usable as a three-argument
 * function. The first argument must be a non-null JobSupport, the second is ignored, and the third
 * is the job's result. A CompletedExceptionally result is unwrapped and its cause thrown; any
 * other value is returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupport;

public final class ProcessResultHandler extends FunctionReferenceImpl implements Function3 {
    public static final ProcessResultHandler INSTANCE = new ProcessResultHandler(3, JobSupport.class, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public ProcessResultHandler(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            JobSupport job = (JobSupport) obj;
            job.getClass();
            if (obj3 instanceof CompletedExceptionally) {
                throw ((CompletedExceptionally) obj3).cause;
            }
            return obj3;
        } catch (Throwable thrown) {
            // The NullPointerException from the null check and the ClassCastException from the
            // cast are rethrown unchanged too, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
