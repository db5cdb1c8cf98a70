/*
 * Refreshes a MineViewModel's page as a resumable coroutine body run on a CoroutineScope. It can
 * mark the state as refreshing, then calls prepareRefresh and loads the overview with a SyncPolicy
 * chosen from mode. Next it publishes the mapped state, can send MineRefreshDone, and calls
 * onRefreshed. Any failure other than cancellation clears isRefreshing, and MineRefreshFailed can
 * be sent. stage records which call is pending, and the fields keep what must survive a
 * suspension. A finally step, skipped while suspended, bumps refreshCounter and clears
 * owner.loadJob.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class PageSyncSuspendLambda(
    private val force: Boolean,
    private val owner: MineViewModel,
    private val mode: RefreshMode,
    private val sendEvents: Boolean,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Resume points are 1 after prepareRefresh, 2 to 4 after the load (one for each mode), 5 after
     * the done event, 6 after onRefreshed, and 7 after the failed event.
     */
    private var stage = 0
    private var scope: CoroutineScope? = null
    private var job: Job? = null
    /**
     * Keeps the loaded overview across the done-event suspension, because the local overview is
     * lost when the method returns.
     */
    private var snapshot: UserMineOverview? = null
    /**
     * requested turns true just before the load starts. counted decides whether the final step
     * increments refreshCounter.
     */
    private var requested = false
    private var counted = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val lambda = PageSyncSuspendLambda(force, owner, mode, sendEvents, completion as Continuation<Any?>)
        lambda.scope = value as CoroutineScope
        return lambda
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as PageSyncSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    // Runs a suspending call with this lambda as its continuation; returns COROUTINE_SUSPENDED when it suspends.
    private fun suspendCall(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val repo = owner.repository
        val channel = owner.eventChannel
        val mutable = owner.state
        val counter = owner.refreshCounter
        val resumedAt = stage
        if (resumedAt !in 0..7) error("call to 'resume' before 'invoke' with coroutine")

        if (resumedAt == 0) {
            result.getOrThrow()
            // If the scope has no Job, the body returns Unit before the try block, so neither the
            // counter nor loadJob is touched.
            val current = scope!!.coroutineContext[Job] ?: return Unit

            if (force) {
                // Retries the compare-and-set until no other writer has changed the state between
                // the read and the write.
                while (true) {
                    val prev = mutable.value
                    val next = prev.copy(isRefreshing = true)
                    if (mutable.compareAndSet(prev, next)) break
                }
            }

            scope = null
            job = current
            requested = false
            counted = false
        }

        // The cleanup below is skipped while the lambda is only suspended.
        var suspended = false
        try {
            // Stage 7 means the failure event was already sent, so only that send's result is
            // checked.
            if (resumedAt == 7) {
                result.getOrThrow()
            } else {
                try {
                    var loaded: Any? = null
                    // On resume, result carries the value of the call made at stage resumedAt. For
                    // example, at stage 3 it is the overview loaded with USE_TRUSTED_SNAPSHOT. A
                    // failure thrown here reaches the catch below.
                    if (resumedAt != 0) loaded = result.getOrThrow()

                    if (resumedAt == 0) {
                        stage = 1
                        if (suspendCall { owner.prepareRefresh() } === COROUTINE_SUSPENDED) {
                            suspended = true
                            return COROUTINE_SUSPENDED
                        }
                    }

                    if (resumedAt <= 1) {
                        requested = true
                        // Stages 2 to 4 all resume into the same code below. For example, mode
                        // ordinal 2 sets stage 4 and loads with ADOPT_UNCLAIMED_REMOTE.
                        val policy = when (mode.ordinal) {
                            0 -> {
                                stage = 2
                                SyncPolicy.FORCE_REMOTE
                            }
                            1 -> {
                                stage = 3
                                SyncPolicy.USE_TRUSTED_SNAPSHOT
                            }
                            2 -> {
                                stage = 4
                                SyncPolicy.ADOPT_UNCLAIMED_REMOTE
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        loaded = suspendCall { repo.loadMineHome(true, policy, null) }
                        if (loaded === COROUTINE_SUSPENDED) {
                            suspended = true
                            return COROUTINE_SUSPENDED
                        }
                    }

                    // A resume at stage 5 restores the overview from snapshot. At stage 6 neither
                    // block runs, and control goes straight to the final step.
                    var overview = snapshot
                    if (resumedAt <= 4) {
                        overview = loaded as UserMineOverview
                        counted = true

                        // The mapped state keeps the current isLoadingMore value.
                        mutable.value = owner.mapToState(overview).copy(isLoadingMore = mutable.value.isLoadingMore)

                        val pending = MineViewModel.takePendingEntry()
                        if (pending != null) {
                            owner.entryHolder.entry = pending
                        }

                        if (sendEvents) {
                            snapshot = overview
                            stage = 5
                            if (suspendCall { channel.send(MineRefreshDone) } === COROUTINE_SUSPENDED) {
                                suspended = true
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }

                    if (resumedAt <= 5) {
                        val complete = overview!!.summary.isComplete
                        snapshot = null
                        stage = 6
                        if (suspendCall { owner.onRefreshed(complete) } === COROUTINE_SUSPENDED) {
                            suspended = true
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation passes through unchanged, so isRefreshing is not reset and no
                    // failure event is sent. The finally step still runs.
                    throw e
                } catch (e: Exception) {
                    // A failure counts as a refresh once the request was made.
                    counted = requested
                    // For example, a failure in prepareRefresh leaves requested false and the
                    // counter unchanged, while a failure in the load adds one to it.
                    while (true) {
                        val prev = mutable.value
                        val next = prev.copy(isRefreshing = false)
                        if (mutable.compareAndSet(prev, next)) break
                    }
                    if (sendEvents) {
                        stage = 7
                        if (suspendCall { channel.send(MineRefreshFailed) } === COROUTINE_SUSPENDED) {
                            suspended = true
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
            }
        } finally {
            // loadJob is cleared only when it still refers to this run's Job, so a newer load
            // stays in place.
            if (!suspended) {
                if (counted) {
                    counter.value = counter.value + 1
                }
                if (owner.loadJob === job) owner.loadJob = null
            }
        }
        return Unit
    }
}
