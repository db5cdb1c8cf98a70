/*
 * Resumes a suspended wait for a command on CommandChannel: each resume stores the result, sets
 * the top bit of label and calls awaitCommand again, passing the suspended marker through or
 * wrapping any other value in SuccessResult.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
public final class SuspendingContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final CommandChannel owner;

    public SuspendingContinuation3(CommandChannel commandChannel, Continuation continuation) {
        super(continuation);
        owner = commandChannel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        label |= 0x80000000;
        object = CommandChannel.awaitCommand(owner, this);
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return object;
        }
        return new SuccessResult(object);
    }
}
