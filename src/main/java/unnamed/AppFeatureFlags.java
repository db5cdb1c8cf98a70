/*
 * Keeps one static shared flow of event types, also wrapped in limitHolder; isAllowed hands a type
 * to tryEmit and returns its result when a collector is subscribed.
 */
package unnamed;

public abstract class AppFeatureFlags {
	public static final kotlinx.coroutines.flow.MutableSharedFlow limitFlow = DelayKt.sharedFlow(8, 1);
	public static final FlowWrapper limitHolder;

	static {
        limitHolder = new FlowWrapper(AppFeatureFlags.limitFlow);
	}

	/**
	 * Returns false without emitting while nothing collects the flow.
	 */
	public static boolean isAllowed(EventType type) {
		if (((Number) AppFeatureFlags.limitFlow.getSubscriptionCount().getValue()).intValue() <= 0) {
			return false;
		}
		return AppFeatureFlags.limitFlow.tryEmit(type);
	}
}
