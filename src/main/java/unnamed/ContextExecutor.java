/*
 * Adapts a coroutine dispatcher to the Executor interface: each runnable is either handed to the
 * dispatcher through CommonUtils3 helpers with EmptyContext as context, or run at once on the
 * calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ContextExecutor implements Executor {
    // 存储一个 CancellableMarker 类型的上下文对象
    public final CoroutineDispatcher context;

    // 构造函数，初始化上下文对象
    public ContextExecutor(CoroutineDispatcher context) {
        this.context = context;
    }

    /**
     * On the inline branch the runnable finishes before execute returns, so callers cannot assume
     * execute is always asynchronous.
     */
    @Override
    public final void execute(Runnable runnable) {
        // 获取存储的上下文对象
        CoroutineDispatcher context = this.context;

        // 检查是否需要安全地分派任务
        if (CommonUtils3.isDispatchNeededSafely(context, EmptyContext.INSTANCE)) {
            // 安全地分派任务
            CommonUtils3.dispatchSafely(context, EmptyContext.INSTANCE, runnable);
        } else {
            // 如果不需要安全地分派，直接运行任务
            runnable.run();
        }
    }

    @Override
    public final String toString() {
        // 返回上下文对象的字符串表示
        return this.context.toString();
    }
}
