package unnamed

/** Starts the WeChat transfer authorization for a cashout; the result comes back through PayAuthCallbacks. */
interface PayAuthService {
    suspend fun launchPayAuth(userId: Long, userName: String, payChannelType: String, transactionId: String?): Boolean
}
