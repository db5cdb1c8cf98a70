/*
 * A coroutine continuation for LocalStore2.writeValue. On resume it stores the result, sets the
 * sign bit of label and calls writeValue again with itself; the set top bit is the usual Kotlin
 * marker that this call is a resumption.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendCallContinuation3 extends ContinuationImpl {
	public final LocalStore2 owner;
	public Object result;
	public int label;

	public SuspendCallContinuation3(LocalStore2 localStore2, Continuation continuationImpl2) {
		super(continuationImpl2);
		this.owner = localStore2;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return owner.writeValue(null, null, null, this);
	}
}
