/*
 * Holds two coroutine bodies in one class, chosen by variant, and each is run as a small state
 * machine driven by label. invoke builds a fresh instance bound to the caller's continuation and
 * starts it with Unit. Variant 1 builds a separate variant-0 instance with no completion and
 * passes it to bv0.s together with 60000L.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * 两种协程体共用一个类：
 * variant 0 在仓库的 dispatcher 上执行 [SyncCall]；
 * variant 1 以 60 秒超时包住 variant 0。
 */
class ReserveLiveCoroutine(
    val sync: SyncCoroutine,
    val liveId: String,
    completion: Continuation<*>?,
    val variant: Int
) : du2(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {

    /**
     * 0 means not yet started and 1 means resumed after the single suspension point. Any other
     * value throws.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> when (label) {
                0 -> {
                    ResumeResultCheck.v(result)
                    val dispatcher = (sync.repo as SyncR).dispatcher
                    // label is set before the call, so a later resume enters branch 1, which
                    // returns the result unchanged.
                    label = 1
                    return cv0.u(dispatcher, SyncCall(liveId, null, 1), this)
                }
                1 -> {
                    ResumeResultCheck.v(result)
                    return result
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            else -> when (label) {
                0 -> {
                    ResumeResultCheck.v(result)
                    label = 1
                    return bv0.s(60000L, ReserveLiveCoroutine(sync, liveId, null, 0), this)
                }
                1 -> {
                    ResumeResultCheck.v(result)
                    return result
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }

    /**
     * The value argument is ignored. Only sync, liveId and variant are copied into the new
     * instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        when (variant) {
            0 -> ReserveLiveCoroutine(sync, liveId, completion, 0)
            else -> ReserveLiveCoroutine(sync, liveId, completion, 1)
        }

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? =
        (create(p1, p2) as ReserveLiveCoroutine).invokeSuspend(Unit)
}
