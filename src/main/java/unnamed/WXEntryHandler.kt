/*
 * Runs one of two coroutine bodies, chosen by the constructor used: loading one more page of a
 * paged list, or routing a WeChat entry intent. List mode sets the loading flag and fetches the
 * page, then either appends the items and updates the page counters, or clears the flag and emits
 * a failure event. Intent mode reads the agreement state on the IO dispatcher. When agreement is
 * missing or unreadable, it sends the user to the splash screen; otherwise it waits for SDK
 * initialization and prefetch before handing the intent to WechatHelper.
 */
package unnamed

import android.content.Intent
import com.brivelix.yuehome.SplashActivity
import com.brivelix.yuehome.wechat.WXEntryActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * 复用的协程体：
 * - mode=0: 加载指定页的列表数据并更新界面状态，失败时发出加载失败事件
 * - mode=1: 微信入口 (WXEntryActivity)
 *   - 读取用户协议状态，未同意时带上原始 Intent 跳回启动页
 *   - 已同意时先等待 SdkInitializer2 的初始化与预取完成
 *   - 再把 Intent 交给 WechatHelper 处理，未处理则关闭 Activity
 */
internal class WXEntryHandler private constructor(
    private val mode: Int,
    private val owner: Any,
    private val extra: Any?,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: PagedListViewModel, page: Int) : this(0, viewModel, null, page)

    constructor(activity: WXEntryActivity, intent: Intent) : this(1, activity, intent, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val viewModel = owner as PagedListViewModel
                val uiState = viewModel.uiState
                // 标记正在加载更多
                uiState.update { state ->
                    state.copy(loadMore = state.loadMore?.copy(isLoading = true))
                }
                // The page is fetched before currentPage changes, so a failed fetch leaves
                // currentPage at its previous value.
                val result = viewModel.repository.fetchPage(viewModel.contentId, page)
                result.onSuccess { data ->
                    viewModel.currentPage = page
                    val items = viewModel.items
                    // 只接受大于 0 的总页数，否则保留原值
                    viewModel.totalPages = data.totalPages.takeIf { it > 0 } ?: viewModel.totalPages
                    items.addAll(data.list)
                    // The state receives a copy of items made by toList, so later appends to items
                    // do not alter a state that has already been emitted.
                    viewModel.setState(viewModel.uiState.value.let { it.copy(items = items.toList(), loadMore = it.loadMore?.copy(isLoading = false)) })
                }
                if (result.exceptionOrNull() != null) {
                    uiState.update { state ->
                        state.copy(loadMore = state.loadMore?.copy(isLoading = false))
                    }
                    viewModel.events.emit(LoadMoreFailedEvent)
                }
            }
            else -> {
                val activity = owner as WXEntryActivity
                val intent = extra as Intent
                var agreed = false
                try {
                    // If the read throws, agreed stays false, so a failed check is treated like a
                    // refusal and leads to the splash screen.
                    agreed = withContext(Dispatchers.IO, StartupTaskCoroutine(8)) as Boolean
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    val level = LogLevel.ERROR
                    val sinks = Quill.sinksFor(level, "WXEntryActivity")
                    if (!sinks.isEmpty()) {
                        Quill.dispatch(sinks, level, "WXEntryActivity", e,
                            "Read user agreement state for wechat entry failed.")
                    }
                }
                if (!agreed) {
                    // 尚未同意用户协议：带上原始 Intent 回到启动页
                    val splashIntent = Intent(activity, SplashActivity::class.java)
                    splashIntent.putExtra("com.brivelix.yuehome.extra.WECHAT_SOURCE_INTENT", Intent(intent))
                    splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(splashIntent)
                    activity.finish()
                    return
                }
                val application = activity.application
                SdkInitializer2.startInit(application)
                SdkInitializer2.awaitPrefetch(application)
                // The job is read under SdkInitializer2.lock. A null job means there is nothing to
                // wait for.
                val prefetchJob = synchronized(SdkInitializer2.lock) {
                    SdkInitializer2.prefetchJob
                }
                // join suspends until the prefetch job completes, so WechatHelper only receives
                // the intent after prefetching has ended.
                prefetchJob?.join()
                // 把 Intent 路由给 WechatHelper 处理
                if (!WechatHelper.handleIntent(intent, activity)) {
                    // The activity stays open only when WechatHelper reports the intent as
                    // handled; otherwise a warning is logged and the activity finishes.
                    val level = LogLevel.WARN
                    val sinks = Quill.sinksFor(level, "WXEntryActivity")
                    if (!sinks.isEmpty()) {
                        Quill.dispatch(sinks, level, "WXEntryActivity", null,
                            "Wechat entry intent was not handled.")
                    }
                    // 没处理到 Intent，关闭 Activity 退出
                    activity.finish()
                }
            }
        }
    }
}
