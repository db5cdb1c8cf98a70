/*
 * Base continuation for suspend functions that stores its coroutine context, defaulting to the
 * completion's context. It caches the intercepted form of itself: intercepted asks the context's
 * ContinuationInterceptor to wrap it once, or uses this when there is no interceptor or it returns
 * null. releaseIntercepted hands a real wrapper back to the interceptor and replaces the cache
 * with the completed marker.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.coroutines.ContinuationInterceptor;
// 为挂起函数提供基础实现
public abstract class ContinuationImpl2 extends BaseContinuationImpl {

	private final CoroutineContext _context;

	private transient Continuation<Object> intercepted;

	public ContinuationImpl2(final Continuation completion) {
		// A null completion gives a null context, which getContext then rejects by throwing from
		// getClass.
		this(completion, completion != null ? completion.getContext() : null);
	}

	public ContinuationImpl2(final Continuation completion, final CoroutineContext coroutineContext) {
		super(completion);
		this._context = coroutineContext;
	}

	@Override
	public CoroutineContext getContext() {
		CoroutineContext context = this._context;
		context.getClass();
		return context;
	}

	public final Continuation<Object> intercepted() {
		Continuation<Object> result = this.intercepted;
		if (result == null) {
			CoroutineContext.Element context = this.getContext().get(ContinuationInterceptor.Key);
			Continuation continuation;
			if (context != null && (continuation = ((ContinuationInterceptor) context).interceptContinuation(this)) != null) {
				result = continuation;
			} else {
				result = this;
			}

			this.intercepted = result;
		}

		return result;
	}

	@Override
	public void releaseIntercepted() {
		Continuation<Object> continuation = this.intercepted;
		// Nothing is released when no wrapper was ever made or the continuation is its own
		// wrapper, but the completed marker is stored in every case.
		if (continuation != null && continuation != this) {
			CoroutineContext.Element context = this.getContext().get(ContinuationInterceptor.Key);
			context.getClass();
			((ContinuationInterceptor) context).releaseInterceptedContinuation(continuation);
		}

		this.intercepted = CompletedContinuation.INSTANCE;
	}
}
