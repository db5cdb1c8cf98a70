/*
 * Continuation frame for WechatAppLauncher.handleDeferredIntent. It keeps the activity, intent and
 * last result between suspensions. On resume it stores the result, sets the sign bit of
 * resumeState and calls back into the launcher with null arguments and itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivityContinuation2 extends ContinuationImpl {
   public Activity activity;
   public Intent intent;
   public Object result;
   public int resumeState;
   public final WechatAppLauncher launcher;

   public ActivityContinuation2(WechatAppLauncher launcher, Continuation completion) {
      super(completion);
      this.launcher = launcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resumeState |= Integer.MIN_VALUE;
      return this.launcher.handleDeferredIntent(null, null, this);
   }
}
