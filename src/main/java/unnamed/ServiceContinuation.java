/*
 * Resumption frame for DeviceParamsProvider.fetchFreshParams: invokeSuspend stores the resumed
 * value and re-enters the method with a null argument and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceParamsProvider service;

    public ServiceContinuation(DeviceParamsProvider deviceParamsProvider, Continuation continuation) {
        super(continuation);
        this.service = deviceParamsProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells fetchFreshParams to continue from label instead of starting a new
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchFreshParams(null, this);
    }
}
