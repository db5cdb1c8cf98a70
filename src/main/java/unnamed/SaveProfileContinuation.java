package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
/**
 * Holds the state of a suspended saveProfile call on owner so it can be resumed.
 */
public final class SaveProfileContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final UserProfileLocalDataSource owner;

   public SaveProfileContinuation(UserProfileLocalDataSource owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The sign bit marks a resumption; the null profile is passed because on resumption
      // saveProfile works from saved state.
      return this.owner.saveProfile((UserMineProfileResp) null, this);
   }
}
