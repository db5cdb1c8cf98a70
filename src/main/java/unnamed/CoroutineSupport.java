package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Scope and job checks as the state-machine lambdas call them. */
public final class CoroutineSupport {

    private CoroutineSupport() {
    }

    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    /** Throws the cancellation of the context's job when it is no longer active. */
    public static void ensureActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    /** Suspends until the job completes. */
    public static Object await(Job job, Continuation continuation) {
        return job.join(continuation);
    }
}
