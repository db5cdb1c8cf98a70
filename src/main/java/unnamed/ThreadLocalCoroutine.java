package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
/**
 * Coroutine that keeps the saved thread context state in a ThreadLocal and restores it on cancel
 * and on resume.
 */
public final class ThreadLocalCoroutine extends ScopedCoroutineBase {
    private volatile boolean threadLocalIsSet;

    public final ThreadLocal threadLocal = new ThreadLocal();

    public ThreadLocalCoroutine(Continuation continuation, CoroutineContext context) {
        // ContextMarker is added to the context only when it is missing.
        super(continuation, context.get(ContextMarker.INSTANCE) == null ? context.plus(ContextMarker.INSTANCE) : context);
        // No thread context is saved when the caller's context holds a CancellableMarker.
        if (continuation.getContext().get(AsterManager.CONTEXT_KEY) instanceof CoroutineDispatcher) {
            return;
        }
        // Updating and then restoring at once captures the prior state, which is kept for later
        // restoring.
        Object updateThreadContext = CoroutineUtils.updateThreadContext(context, null);
        CoroutineUtils.restoreThreadContext(context, updateThreadContext);
        setThreadLocalValue(context, updateThreadContext);
    }

    @Override
    public final void onCancelled() {
        restoreThreadContext();
    }

    @Override
    public final void resumeWithResult(Object obj) {
        restoreThreadContext();
        Object result = PhoneValidator.unwrapResult(obj);
        Continuation continuation = this.completion;
        CoroutineContext context = continuation.getContext();
        ThreadLocalCoroutine threadLocalCoroutine = null;
        Object updateThreadContext = CoroutineUtils.updateThreadContext(context, null);
        if (updateThreadContext != CoroutineUtils.UNDEFINED) {
            threadLocalCoroutine = MediaUtils.resumeCallerFrame(continuation, context, updateThreadContext);
        }
        try {
            continuation.resumeWith(result);
        } catch (Throwable e) {
            // When resuming throws, the context is still restored unless another frame already
            // owns that restore.
            if (threadLocalCoroutine == null || threadLocalCoroutine.clearThreadLocal()) {
                CoroutineUtils.restoreThreadContext(context, updateThreadContext);
            }
            throw e;
        }
        // The restore is skipped when the caller's frame reports that its saved value was already
        // consumed.
        if (threadLocalCoroutine != null && !threadLocalCoroutine.clearThreadLocal()) {
            return;
        }
        CoroutineUtils.restoreThreadContext(context, updateThreadContext);
    }

    /**
     * Returns false only when a value was set and is already gone on this thread. It always
     * removes the value.
     */
    public final boolean clearThreadLocal() {
        boolean z = this.threadLocalIsSet && this.threadLocal.get() == null;
        this.threadLocal.remove();
        return !z;
    }

    public final void restoreThreadContext() {
        // Does nothing unless setThreadLocalValue ran. The value is removed after it is restored,
        // so a second call restores nothing.
        if (this.threadLocalIsSet) {
            Pair2 pair2 = (Pair2) this.threadLocal.get();
            if (pair2 != null) {
                CoroutineUtils.restoreThreadContext((CoroutineContext) pair2.first, pair2.second);
            }
            this.threadLocal.remove();
        }
    }

    public final void setThreadLocalValue(CoroutineContext coroutineContext, Object obj) {
        this.threadLocalIsSet = true;
        this.threadLocal.set(new Pair2(coroutineContext, obj));
    }
}
