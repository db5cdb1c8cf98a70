/*
 * Two-argument function reference whose kind selects what the bound receiver does. Kind 0 maps an
 * AuthResult through ScaleSyncRepository.mapResult. Any other kind converts a HomeFeedEntity with
 * FeedMapper.toModel.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ReceiverInvokeFunction extends FunctionReferenceImpl implements Function2 {
    public final int kind;

    public ReceiverInvokeFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object receiver = this.receiver;
        // Both branches ignore the second argument. A receiver or argument of the wrong type for
        // the kind throws ClassCastException.
        switch (kind) {
            case 0:
                AuthResult authResult = (AuthResult) obj;
                return ScaleSyncRepository.mapResult((ScaleSyncRepository) receiver, authResult);
            default:
                return ((FeedMapper) receiver).toModel((HomeFeedEntity) obj);
        }
    }
}
