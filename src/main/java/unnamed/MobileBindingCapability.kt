package unnamed

/**
 * The mobile binding page's capability: binding is offered while the signed-in center session has
 * a ticket, which the page's view model needs to bind a number.
 */
class MobileBindingCapability : MobileBindingService {
    override fun initialize(application: android.app.Application) = Unit

    override fun isBindingEnabled(): Boolean = CenterSessionManager.snapshotToken() != null
}
