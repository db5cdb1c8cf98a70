/*
 * Wraps a Transformer's work as a suspending block in one of two modes, chosen by the constructor
 * used. It either applies the transform once to a single value, or collects the Transformer's flow
 * through a ScopedFlowCollector that forwards to the given FlowCollector.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * 适配器协程：
 * mode=0: 对单个值执行 holder.transform(collector, value)
 * mode=1: 收集 holder.flow，每个值交给 ScopedFlowCollector 处理
 */
internal class FlowCollectCoroutine private constructor(
    private val mode: Int,
    private val holder: Transformer,
    private val input: FlowCollector<Any?>,
    private val value: Any?
) : suspend (CoroutineScope) -> Unit {

    constructor(holder: Transformer, input: FlowCollector<Any?>, value: Any?) : this(0, holder, input, value)

    constructor(holder: Transformer, input: FlowCollector<Any?>) : this(1, holder, input, null)

    override suspend fun invoke(scope: CoroutineScope) {
        // Mode 0 runs the transform once and returns without touching holder.flow.
        if (mode == 0) {
            // 对当前值执行 transform(input, value)
            holder.transform.invoke(input, value)
            return
        }
        // 收集上游 flow，收集器与当前作用域共享同一个引用单元
        val cell = Ref.ObjectRef<Any?>()
        val sourceFlow = holder.flow
        sourceFlow.collect(ScopedFlowCollector(cell, scope, holder, input))
    }
}
