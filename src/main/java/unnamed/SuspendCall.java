/*
 * Continuation for DynamicBinding.shouldRetry that saves the resumed result, sets the sign bit of
 * label and re-enters shouldRetry with placeholder arguments and itself as the continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
// 挂起函数的续体类
public final class SuspendCall extends ContinuationImpl {

	public final DynamicBinding owner;

	public Object result;

	public int label;

	public EventType state;

	public long token;

	public SuspendCall(final DynamicBinding owner, final Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.shouldRetry(null, null, 0L, null, this);
	}
}
