/*
 * Suspension state for ExitWeatherModuleKt.collect: it keeps the resumed result, sets the label's
 * sign bit, and re-enters collect with itself so the call continues from its saved step.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class CollectContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ExitWeatherModuleKt source;

    public CollectContinuation4(ExitWeatherModuleKt exitWeatherModuleKt, CoroutineContinuation continuation) {
        super(continuation);
        this.source = exitWeatherModuleKt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }
}
