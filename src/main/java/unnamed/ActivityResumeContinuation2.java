/*
 * Continuation for the launcher's suspending dispatchPayload: on each resumption it stores the
 * result, marks the label and calls dispatchPayload again with itself, so that method picks up
 * from its saved state.
 */
package unnamed;

import android.app.Activity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ActivityResumeContinuation2 extends ContinuationImpl {
   public Activity activity;
   public LaunchTarget target;
   public Object result;
   public int label;
   public final WechatAppLauncher owner;

   public ActivityResumeContinuation2(WechatAppLauncher launcher, Continuation completion) {
      super(completion);
      this.owner = launcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.dispatchPayload(this, null, null);
   }
}
