/*
 * Wraps an upstream flow and, on each collect, forwards its values through a ForwardingCollector
 * whose integer argument is chosen by mode; modes other than 0, 1 and 2 all take the last case.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按 mode 选择对应的包装收集器，转发上游 flow 的数据
 */
class SwitchingFlow<T: Any?>(private val upstream: Flow<T>, private val mode: Int) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        when (mode) {
            0 -> upstream.collect(ForwardingCollector(collector, 1))
            1 -> upstream.collect(ForwardingCollector(collector, 5))
            2 -> upstream.collect(ForwardingCollector(collector, 6))
            else -> upstream.collect(ForwardingCollector(collector, 9))
        }
    }
}
