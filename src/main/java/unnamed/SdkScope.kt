package unnamed

import android.app.Application
import com.wh.yuyabo.BuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * What every init stage gets: the application, a trace id for this init run, the backend base URL
 * and the scope long-running stage work is started in.
 */
class SdkScope(
    val contextWrapper: Application,
    val traceId: String = TraceId.create(),
    val apiBaseUrl: String = BuildConfig.API_BASE_URL,
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
)
