package unnamed;

// 挂起函数的续体类
public final class SuspendCall extends ContinuationImpl2 {

	public final DynamicBinding owner;

	public Object result;

	public int label;

	public EventType state;

	public long token;

	public SuspendCall(final DynamicBinding owner, final ContinuationImpl2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// Sets the sign bit of label, then re-enters shouldRetry with this object as continuation.
		this.label |= Integer.MIN_VALUE;
		return this.owner.shouldRetry(null, null, 0L, null, this);
	}
}
