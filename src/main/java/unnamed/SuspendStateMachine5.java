/*
 * Continuation for UserMineRepositoryImpl.resolveCurrentStore, following the Kotlin
 * ContinuationImpl pattern: result, label and the L$ fields are the state that method works with
 * between suspensions.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendStateMachine5 extends ContinuationImpl {

        public StoreInfoKey L$0;
        public UserMineStoreInfoResp L$1;
        public UserMineRepositoryImpl L$2;
        public Object L$3;
        public Object result;
        public int label;
        public final UserMineRepositoryImpl this$0;

        public SuspendStateMachine5(UserMineRepositoryImpl thisObj, Continuation suspendContinuation) {
            super(suspendContinuation);
            this.this$0 = thisObj;
        }

        @Override
        public Object invokeSuspend(Object obj) {
            this.result = obj;
            // Setting the sign bit of label marks this as a resume; resolveCurrentStore is then
            // re-entered with null arguments and this continuation.
            this.label |= Integer.MIN_VALUE;
            return this.this$0.resolveCurrentStore(null, null, null, this);
        }
    }
