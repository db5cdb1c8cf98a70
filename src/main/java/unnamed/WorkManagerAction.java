/*
 * Function0 that, when invoked, passes its WorkManagerImpl to one of two static calls chosen by
 * kind: CancelWorkRunnable.g for 0, and WorkManagerImpl.a for any other value. It returns that
 * call's result.
 */
package unnamed;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import kotlin.jvm.functions.Function0;

public final class WorkManagerAction implements Function0 {

    public final int kind;
    public final WorkManagerImpl workManager;

    public WorkManagerAction(WorkManagerImpl workManagerImpl, int kind) {
        this.kind = kind;
        this.workManager = workManagerImpl;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        WorkManagerImpl workManagerImpl = this.workManager;
        switch (kind) {
            case 0:
                return CancelWorkRunnable.g(workManagerImpl);
            default:
                return WorkManagerImpl.a(workManagerImpl);
        }
    }
}
