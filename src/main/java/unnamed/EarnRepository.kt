/*
 * Reads the earn API's response envelopes: signIn sends the check-in request and unwraps its data,
 * and the instance unwrap and ensureSuccess hand off to the companion, which Java can also call
 * statically.
 */
package unnamed

/** The earn endpoints and how their envelopes are read: code 0 is success, anything else throws. */
class EarnRepository(@JvmField val api: QilinEarnApi = ApiServiceFactory.getService(QilinEarnApi::class) as QilinEarnApi) {
    suspend fun signIn(): EarnSignCheckinResp = unwrap(api.checkin())

    fun <T> unwrap(response: ApiResponse3<T>): T = Companion.unwrap(response)

    fun ensureSuccess(response: ApiResponse3<*>) = check(response)

    companion object {
        fun <T> unwrap(response: ApiResponse3<T>): T {
            check(response)
            @Suppress("UNCHECKED_CAST")
            return response.data as T ?: throw EarnRequestException(null, null)
        }

        @JvmStatic
        fun check(response: ApiResponse3<*>) {
            if (response.code != 0) throw EarnRequestException(response.message, response.code)
        }
    }
}
