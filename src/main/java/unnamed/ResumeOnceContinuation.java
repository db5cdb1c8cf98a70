/*
 * Scope coroutine that hands its completion to the waiting continuation at most once, using an
 * atomic decision flag to settle a race between completion and the waiting side.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class ResumeOnceContinuation extends ScopeCoroutine {
   // Looked up by name through the field updater below.
   private volatile int _decision$volatile;
   /**
    * Updater over _decision$volatile. The values read here are 0 for undecided, 1 for resume now,
    * and 2, which afterResume records when completion comes first.
    */
   public static final AtomicIntegerFieldUpdater decisionUpdater;

   static {
      AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(ResumeOnceContinuation.class, "_decision$volatile");
      decisionUpdater = updater;
   }

   @Override
   public final void afterCompletion(Object result) {
      this.afterResume(result);
   }

   @Override
   public final void afterResume(Object result) {
      AtomicIntegerFieldUpdater updater;
      // Retries when the compare-and-set from 0 to 2 loses a race. At 1 it resumes the intercepted
      // uCont with the recovered result; any other nonzero value fails with "Already resumed".
      // Winning the set to 2 returns without resuming.
      do {
         updater = decisionUpdater;
         int decision = updater.get(this);
         if(decision != 0) {
            if(decision == 1) {
               CommonUtils3.resumeCancellable(ScanResultParser.intercepted(this.uCont), CompletionStateKt.recoverResult(result, this.uCont));
            } else {
               AdAdapterSupplier.failState("Already resumed");
            }

            return;
         }
      } while(!updater.compareAndSet(this, 0, 2));

   }

   public ResumeOnceContinuation(Continuation continuation, CoroutineContext context) {
      super(context, continuation);
   }
}
