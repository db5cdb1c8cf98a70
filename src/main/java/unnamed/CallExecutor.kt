package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call

/** Runs an HTTP call on the IO dispatcher and reads the response's {code, msg, data} envelope. */
class CallExecutor(private val gson: Gson) {
    companion object {
        @JvmStatic
        suspend fun execute(executor: CallExecutor?, call: Call): ApiResponse<*> = withContext(Dispatchers.IO) {
            call.execute().use { response ->
                (executor?.gson ?: Gson()).fromJson(response.body.string(), ApiResponse::class.java)
            }
        }
    }
}
