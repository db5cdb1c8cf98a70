/*
 * Restarts unfinished load requests when availability returns, holding the RequestHost monitor for
 * the whole pass over the queue state.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class RequestRestartListener implements AvailabilityListener {
    public final RequestHost lock;
    public final RequestQueueState state;

    public RequestRestartListener(RequestHost requestHost, RequestQueueState requestQueueState) {
        this.lock = requestHost;
        this.state = requestQueueState;
    }

    @Override // unnamed.AvailabilityListener
    public final void onAvailabilityChanged(boolean z) {
        // A change to unavailable does nothing.
        if (z) {
            synchronized (this.lock) {
                RequestQueueState queueState = this.state;
                Iterator it = SnapshotUtils.removeNulls((Set) queueState.requests).iterator();
                while (it.hasNext()) {
                    LoadRequest request = (LoadRequest) it.next();
                    // Complete or already cleared requests are skipped. Each other request is
                    // cleared, then either parked in pendingRequests while the queue is paused or
                    // begun at once.
                    if (!request.isComplete() && !request.isCleared()) {
                        request.clear();
                        if (queueState.paused) {
                            ((HashSet) queueState.pendingRequests).add(request);
                        } else {
                            request.begin();
                        }
                    }
                }
            }
        }
    }
}
