package unnamed;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;

public final class InactiveJobHolder implements Incomplete {
    public final NodeList job;

    public InactiveJobHolder(NodeList job) {
        this.job = job;
    }

    @Override // kotlinx.coroutines.Incomplete
    public final NodeList getList() {
        return this.job;
    }

    @Override // kotlinx.coroutines.Incomplete
    public final boolean isActive() {
        // Always reports inactive. The wrapped job is reachable only through getList.
        return false;
    }
}
