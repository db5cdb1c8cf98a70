package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DeviceParamsContinuation extends ContinuationImpl {
    public AnalyticsPreparedBatch session;
    public List items;
    public List pending;
    public long startTime;
    public long endTime;
    public int phase;
    public int label;
    public Object result;
    public final DeviceParamsProvider owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The high bit of label marks a resumption. drain is re-entered with this continuation
        // and its saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.drain(this);
    }

    public DeviceParamsContinuation(DeviceParamsProvider owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
