/*
 * A ScopeCoroutine that also manages thread-context state when it starts without a
 * CoroutineDispatcher. In that case it saves the context and the state to restore in a
 * ThreadLocal, and restores that state after an undispatched completion or before resuming.
 * afterResume then resumes the caller continuation uCont inside the caller's own thread context.
 * It restores that context afterwards unless clearThreadLocal on the frame returned by
 * resumeCallerFrame reports false. threadLocalIsSet is set once a value is saved and is never
 * cleared.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;
public final class ThreadLocalCoroutine extends ScopeCoroutine {
    private volatile boolean threadLocalIsSet;

    public final ThreadLocal threadLocal = new ThreadLocal();

    public ThreadLocalCoroutine(Continuation continuation, CoroutineContext context) {
        // EmptyContext2.INSTANCE is added only when the context has nothing under that key, so the
        // superclass always gets a context that contains it.
        super(context.get(EmptyContext2.INSTANCE) == null ? context.plus(EmptyContext2.INSTANCE) : context, continuation);
        // With a dispatcher as interceptor, nothing is saved, and both restore paths later do
        // nothing because threadLocalIsSet stays false.
        if (continuation.getContext().get(ContinuationInterceptor.Key) instanceof CoroutineDispatcher) {
            return;
        }
        // This captures the value updateThreadContext returns and immediately undoes its effect.
        // The captured value is kept with the context for a later restore.
        Object updateThreadContext = ThreadContextKt.updateThreadContext(context, null);
        ThreadContextKt.restoreThreadContext(context, updateThreadContext);
        setThreadLocalValue(context, updateThreadContext);
    }

    @Override
    public final void afterCompletionUndispatched() {
        restoreThreadContext();
    }

    @Override
    public final void afterResume(Object obj) {
        restoreThreadContext();
        Object result = CompletionStateKt.recoverResult(obj, this.uCont);
        Continuation continuation = this.uCont;
        CoroutineContext context = continuation.getContext();
        ThreadLocalCoroutine threadLocalCoroutine = null;
        Object updateThreadContext = ThreadContextKt.updateThreadContext(context, null);
        // NO_THREAD_ELEMENTS means the caller's context has no thread elements, so there is
        // nothing to restore and resumeCallerFrame is skipped.
        if (updateThreadContext != ThreadContextKt.NO_THREAD_ELEMENTS) {
            threadLocalCoroutine = ErrorFormatter.resumeCallerFrame(continuation, context, updateThreadContext);
        }
        try {
            continuation.resumeWith(result);
        } catch (Throwable e) {
            // If resuming throws, the caller's context is still restored before rethrowing, under
            // the same condition as the normal path below.
            if (threadLocalCoroutine == null || threadLocalCoroutine.clearThreadLocal()) {
                ThreadContextKt.restoreThreadContext(context, updateThreadContext);
            }
            throw e;
        }
        if (threadLocalCoroutine != null && !threadLocalCoroutine.clearThreadLocal()) {
            return;
        }
        ThreadContextKt.restoreThreadContext(context, updateThreadContext);
    }

    /**
     * Always removes the saved value. It returns false only when a value had been set and the
     * ThreadLocal is already empty on this thread, for example after restoreThreadContext ran.
     * Every other case returns true.
     */
    public final boolean clearThreadLocal() {
        boolean z = this.threadLocalIsSet && this.threadLocal.get() == null;
        this.threadLocal.remove();
        return !z;
    }

    /**
     * Restores the saved context state at most once per saved value, because the value is removed
     * afterwards. Later calls find null and do nothing.
     */
    public final void restoreThreadContext() {
        if (this.threadLocalIsSet) {
            Pair2 pair2 = (Pair2) this.threadLocal.get();
            if (pair2 != null) {
                ThreadContextKt.restoreThreadContext((CoroutineContext) pair2.first, pair2.second);
            }
            this.threadLocal.remove();
        }
    }

    public final void setThreadLocalValue(CoroutineContext coroutineContext, Object obj) {
        this.threadLocalIsSet = true;
        this.threadLocal.set(new Pair2(coroutineContext, obj));
    }
}
