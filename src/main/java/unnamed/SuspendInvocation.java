/*
 * Keeps the state of a suspended owner.rollbackTenant call: invokeSuspend stores the resumed
 * value, sets the sign bit of labelFlags and calls rollbackTenant again with this object.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendInvocation extends ContinuationImpl {

    public UserSession currentStep;
    public Object input;
    public int labelFlags;
    public final WechatAppLauncher owner;

    public SuspendInvocation(final WechatAppLauncher owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(final Object object) {
        this.input = object;
        this.labelFlags |= Integer.MIN_VALUE;
        return this.owner.rollbackTenant(null, null, null, this);
    }
}
