package unnamed

/** Whether the current account can bind a mobile number from here. */
interface MobileBindingService : AppInitializer {
    fun isBindingEnabled(): Boolean
}
