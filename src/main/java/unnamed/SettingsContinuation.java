/*
 * Carries the suspended state of RewardAdClient.fetchSettings. On resume, invokeSuspend stores the
 * result, sets the sign bit of resumeState (the resume flag in Kotlin's suspend-function
 * convention), and calls fetchSettings again with this continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SettingsContinuation extends ContinuationImpl {
   public Object result;
   public int resumeState;
   public RewardAdClient pendingClient;
   public final RewardAdClient client;

   public SettingsContinuation(RewardAdClient client, Continuation completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resumeState |= Integer.MIN_VALUE;
      return this.client.fetchSettings(this);
   }
}
