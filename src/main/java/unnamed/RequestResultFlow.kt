package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers

class RequestResultFlow(
    private val repository: EventMapper,
    private val serviceLocator: MultiTypeHandler,
    private val scene: String,
    private val code: String,
    private val requestConfig: MobileBindingTicket,
) {
    suspend operator fun invoke(collector: FlowCollector2) {
        val callback: Function1<*, *> = repository
        val result = try {
            val api = (serviceLocator.dataSource as RemoteDataSource)
                .dao.value as ApiService
            val raw = api.fetchAuthToken(AuthRequest(code, scene)) as ApiResponse<*>
            val data = raw.getData() as CenterAuthTokenResp?
            // Only a successful response carrying data is processed further on the IO scheduler.
            val bound = if (raw.getCode() == 0 && data != null) {
                CoroutineBuildersKt.withContext(
                    BackgroundTaskContinuation(data, requestConfig, scene, null, 3),
                    Dispatchers.IO,
                ) as Boolean
            } else {
                false
            }
            // The response code and message pass through unchanged even when bound is false.
            ApiResponse<Boolean>(raw.getCode(), raw.getMessage(), bound).mapData(callback)
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (failure: Exception) {
            ErrorResult(failure, null, null)
        }
        collector.emit(result)
    }
}

/** The verify-code page's handler (kind 7) reads its remote source here: the one whose DAO is the ApiService. */
private val MultiTypeHandler.dataSource: Any
    get() = RemoteDataSource(1)
