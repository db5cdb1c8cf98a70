/*
 * Keeps the state of DeviceBinder.fetchBoundDevices between resumptions in the fields items,
 * currentItem, result and label. invokeSuspend stores the incoming result and re-enters
 * fetchBoundDevices with this object.
 */
package unnamed;


import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PackageInfoContinuation extends ContinuationImpl {

    public final DeviceBinder owner;

    public List items;

    public DeviceDetailResponse currentItem;

    public Object result;

    public int label;

    public PackageInfoContinuation(DeviceBinder owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the top bit, so the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchBoundDevices(this);
    }
}
