/*
 * Suspend lambda taking an AuthResult that reports whether its state equals the string captured at
 * construction. invoke casts its two arguments and uses create to build a fresh copy that holds
 * the AuthResult in this$0. It then runs invokeSuspend on that copy with Unit, which completes
 * without suspending. The id only selects a switch branch, and ids 0, 1 and any other value all
 * run the same comparison.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CoroutineStringLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object this$0;
    public final int id;
    public final String readCloudData;

    /**
     * Arity 2 is passed to SuspendLambda, and the string is kept in readCloudData and reused by
     * every copy create makes.
     */
    public CoroutineStringLambda(String clientId, Continuation completion, int id) {
        super(2, completion);
        this.id = id;
        this.readCloudData = clientId;
    }

    /**
     * Each call yields a new instance with the same string and id, so one lambda object can be
     * invoked many times without runs sharing this$0.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.readCloudData;
        switch (this.id) {
            case 0: {
                CoroutineStringLambda continuation2 = new CoroutineStringLambda(str, continuation, 0);
                continuation2.this$0 = obj;
                return continuation2;
            }
            case 1: {
                CoroutineStringLambda continuation3 = new CoroutineStringLambda(str, continuation, 1);
                continuation3.this$0 = obj;
                return continuation3;
            }
            default: {
                CoroutineStringLambda continuation4 = new CoroutineStringLambda(str, continuation, 2);
                continuation4.this$0 = obj;
                return continuation4;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        AuthResult authResult = (AuthResult) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.id) {
            case 0:
                return ((CoroutineStringLambda) create(authResult, continuation)).invokeSuspend(unit);
            case 1:
                return ((CoroutineStringLambda) create(authResult, continuation)).invokeSuspend(unit);
            default:
                return ((CoroutineStringLambda) create(authResult, continuation)).invokeSuspend(unit);
        }
    }

    /**
     * The resume value goes to ResultUtils.throwOnFailure first, and state is compared through
     * ObjectUtils.isEqual rather than a direct equals call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        String codeChallenge = this.readCloudData;
        AuthResult authResult = (AuthResult) this.this$0;
        switch (this.id) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                return Boolean.valueOf(ObjectUtils.isEqual(authResult.state, codeChallenge));
            case 1:
                ResultUtils.throwOnFailure(obj);
                return Boolean.valueOf(ObjectUtils.isEqual(authResult.state, codeChallenge));
            default:
                ResultUtils.throwOnFailure(obj);
                return Boolean.valueOf(ObjectUtils.isEqual(authResult.state, codeChallenge));
        }
    }
}
