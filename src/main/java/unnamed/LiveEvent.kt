package unnamed

/** What the home screen reports to HomeViewModel. */
interface LiveEvent {
    object Started : LiveEvent
    object Resumed : LiveEvent
    object PullToRefresh : LiveEvent
    object ManualRetry : LiveEvent
    object LoginChanged : LiveEvent
    object LogoutEvent : LiveEvent
    object TenantChanged : LiveEvent
    object StoreChanged : LiveEvent
}
