package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector the two operators hand upstream: for [FlowCollectorWrapper] it passes a value on only
 * when its key differs from the previous one (the holder starts with a sentinel token, so the first passes); for the drop-while operator it drops values until the
 * predicate first fails, then passes everything.
 */
class ProxyCollector private constructor(
    private val previousKey: Ref.ObjectRef<Any?>?,
    private val keySelector: Function1<Any?, Any?>?,
    private val matched: BooleanHolder?,
    private val predicate: Function2<Any?, Continuation<Any?>, Any?>?,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    constructor(owner: FlowCollectorWrapper, previousKey: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) :
        this(previousKey, owner.transform as Function1<Any?, Any?>, null, null, downstream)

    @Suppress("UNCHECKED_CAST")
    constructor(matched: BooleanHolder, downstream: FlowCollector<Any?>, predicate: Function2<*, *, *>) :
        this(null, null, matched, predicate as Function2<Any?, Continuation<Any?>, Any?>, downstream)

    override suspend fun emit(value: Any?) {
        if (matched == null) {
            val key = keySelector!!.invoke(value)
            val previous = previousKey!!.element
            if (previous is StateToken || previous != key) {
                previousKey.element = key
                downstream.emit(value)
            }
            return
        }
        if (matched.value) {
            downstream.emit(value)
            return
        }
        val drop = suspendCoroutineUninterceptedOrReturn<Any?> { predicate!!.invoke(value, it) } as Boolean
        if (!drop) {
            matched.value = true
            downstream.emit(value)
        }
    }
}
