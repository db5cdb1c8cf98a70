/*
 * Runs one of four suspending calls on argument as a resumable coroutine body, with kind choosing
 * which one: 0 calls AuthLoginManager.resumeLoginHost, 1 calls performWithdraw, 2 calls
 * updateReservationStatus, and any other kind calls loadMineHome. invoke starts a fresh copy built
 * by create. invokeSuspend makes the call at label 0, with this object as the continuation, and
 * handles the resume at label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.brivelix.earn.impl.ui.activity.EarnDetailsActivity
import com.brivelix.user.impl.ui.activity.UserMineReservationActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class MultiTargetSuspendLambda(
    private val kind: Int,
    private val argument: Any,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    /**
     * Set to 1 before the call is made, so that a resume from a suspended call takes the label 1
     * branch.
     */
    private var label = 0

    /**
     * Kinds 0 to 2 keep their number, and every other kind becomes 3. argument is cast to the type
     * that kind needs, so a mismatched argument throws ClassCastException here.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> MultiTargetSuspendLambda(0, argument as String, completion as Continuation<Any?>)
        1 -> MultiTargetSuspendLambda(1, argument as EarnDetailsActivity, completion as Continuation<Any?>)
        2 -> MultiTargetSuspendLambda(2, argument as UserMineReservationActivity, completion as Continuation<Any?>)
        else -> MultiTargetSuspendLambda(3, argument as MineViewModel, completion as Continuation<Any?>)
    }

    override fun invoke(completion: Continuation<Any?>): Any? {
        // Only the new copy advances its label, so this instance can be invoked again.
        // Result.success(Unit) stands for having no earlier value.
        return (create(completion) as MultiTargetSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    // Runs a suspending call with this lambda as its continuation; returns COROUTINE_SUSPENDED when it suspends.
    private fun suspendCall(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val host = argument as String
                        label = 1
                        // When the call finishes without suspending, its value is dropped and Unit
                        // is returned. Otherwise the caller gets COROUTINE_SUSPENDED, and the
                        // resume arrives at label 1.
                        if (suspendCall { AuthLoginManager.resumeLoginHost(host) } === COROUTINE_SUSPENDED) {
                            COROUTINE_SUSPENDED
                        } else {
                            Unit
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val activity = argument as EarnDetailsActivity
                        label = 1
                        if (suspendCall { activity.performWithdraw() } === COROUTINE_SUSPENDED) {
                            COROUTINE_SUSPENDED
                        } else {
                            Unit
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val states = (argument as UserMineReservationActivity).tabStates
                        label = 1
                        // Unlike kinds 0 and 1, the call's own value, or COROUTINE_SUSPENDED,
                        // becomes the lambda's result.
                        suspendCall { states.updateReservationStatus(null) }
                    }
                    // On resume, the call's value is returned as the lambda's result, or its
                    // failure is rethrown.
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = (argument as MineViewModel).repository
                        label = 1
                        suspendCall { repository.loadMineHome(true, SyncPolicy.USE_TRUSTED_SNAPSHOT, null) }
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
