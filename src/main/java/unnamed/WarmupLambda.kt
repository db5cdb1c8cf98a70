/*
 * Runs SDK warmup steps chosen by variant, and the variants call one another. Variant 2 waits for
 * variant 1 under a timeout and logs a warning if it does not finish in time. Variant 1 starts or
 * reuses a shared IO job that runs the before-main warmup tasks of variant 3. Variant 0 collects
 * distinct non-null values from the profile scope into an event collector.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withTimeoutOrNull
import android.app.Application

internal class WarmupLambda(
    private val application: Application,
    private val variant: Int
) {
    suspend fun invokeSuspend(): Any? {
        when (variant) {
            0 -> {
                val scope = ProfileHolder.profileScope
                val mappedFlow = SwitchingFlow(scope, 0)
                // Nulls are dropped and repeated equal values skipped, so the collector sees each
                // change once.
                val flow = mappedFlow.filterNotNull().distinctUntilChanged()
                // collect suspends until the flow completes, so this variant returns only then.
                flow.collect(EventCollector(application, 3))
                return Unit
            }
            1 -> {
                // The warmup job is started once and shared by all callers.
                val job = synchronized(SdkInitializer2.lock) {
                    SdkInitializer2.configJob
                        ?: SdkInitializer2.scope.async(Dispatchers.IO) { WarmupLambda(application, 3).invokeSuspend() }
                            .also { SdkInitializer2.configJob = it }
                }
                // join waits for completion without rethrowing the task's failure, so true is
                // returned even if the warmup failed.
                job.join()
                return true
            }
            2 -> {
                val timeout = SdkInitializer2.timeout
                val result = withTimeoutOrNull(timeout) { WarmupLambda(application, 1).invokeSuspend() }
                // A timeout yields null, which counts as not completed.
                val completed = (result as Boolean?) ?: false
                if (!completed) {
                    val level = LogLevel.WARN
                    val listeners = Quill.sinks
                    val sinks = Quill.sinksFor(level, "YueSdkInitializer")
                    // The message is built only when a WARN sink exists for this tag. If building
                    // it throws, that error is dispatched instead and false is returned.
                    if (!sinks.isEmpty()) {
                        val message = try {
                            "Before main warmup timed out. timeout=" + SdkInitializer2.timeout.toString()
                        } catch (t: Throwable) {
                            Quill.dispatch(
                                sinks,
                                level,
                                "YueSdkInitializer",
                                t,
                                "Quill message supplier failed."
                            )
                            return completed
                        }
                        Quill.dispatch(sinks, level, "YueSdkInitializer", null, message)
                    }
                }
                return completed
            }
            else -> {
                val sdkScope = SdkScope(application)
                val initializer = SdkInitializer2.instance
                val warmupTasks = SdkInitializer2.warmupTasks
                SdkInitializer2.runTasks("before_main_warmup", warmupTasks, sdkScope)
                return Unit
            }
        }
    }
}
