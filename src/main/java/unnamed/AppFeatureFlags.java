package unnamed;

public abstract class AppFeatureFlags {
	public static final Flow3 limitFlow = DelayKt.sharedFlow(8, 1);
	public static final FlowWrapper limitHolder;

	static {
        limitHolder = new FlowWrapper(AppFeatureFlags.limitFlow);
	}

	/**
	 * Returns false without submitting while the current limit value is zero or negative.
	 */
	public static boolean isAllowed(EventType type) {
		if (((Number) AppFeatureFlags.limitFlow.state().getValue()).intValue() <= 0) {
			return false;
		}
		return AppFeatureFlags.limitFlow.submit(type);
	}
}
