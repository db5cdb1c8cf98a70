/*
 * Joins a full-size request and a thumbnail request into one request, with every state change made
 * while holding the shared lock object. Status values are 3 cleared, 1 running, 2 paused, 4 failed
 * and 5 succeeded. Children report back through onRequestSuccess and onRequestFailed, and only
 * full-request outcomes are forwarded to the optional parent. Both child fields must be set before
 * begin, clear or isAnyResourceSet, which call them without null checks.
 */
package unnamed;

public final class SynchronizedRequestCoordinator implements RequestCoordinator, Request3 {
    public final Object lock;
    public final RequestCoordinator parent;
    public volatile ImageRequest fullRequest;
    public volatile Request3 thumbRequest;
    /**
     * Starts at 3, the value clear restores and isCleared tests.
     */
    public int fullStatus = 3;

    public int thumbStatus = 3;

    /**
     * Set to true for the duration of begin and reset in its finally block; clear also resets it.
     */
    public boolean deferred;

    public SynchronizedRequestCoordinator(Object lock, RequestCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean isAnyResourceSet() {

        synchronized (this.lock) {
            // Either child holding a resource counts; the thumbnail is asked first.
            return (this.thumbRequest.isAnyResourceSet() || this.fullRequest.isAnyResourceSet());
        }
    }

    @Override
    public final boolean canSetImage(Request3 request) {

        synchronized (this.lock) {
            // Only the full request may set an image, and not while paused at status 2; if there
            // is a parent, it must allow this coordinator first.
            return (((this.parent == null) || this.parent.canSetImage(this)) && request
                    .equals(this.fullRequest) && this.fullStatus != 2);
        }
    }

    @Override
    public final boolean isComplete() {

        synchronized (this.lock) {
            return (this.fullStatus == 5);
        }
    }

    @Override
    public final void clear() {

        synchronized (this.lock) {
            this.deferred = false;
            this.fullStatus = 3;
            this.thumbStatus = 3;
            this.thumbRequest.clear();
            this.fullRequest.clear();
        }
    }

    @Override
    public final boolean isCleared() {

        synchronized (this.lock) {
            return (this.fullStatus == 3);
        }
    }

    @Override
    public final boolean isEquivalentTo(Request3 request) {
        // Compares child by child: both full requests must be equivalent or both absent, and the
        // same holds for the thumbnails. The volatile fields are read without taking the lock.
        if (request instanceof SynchronizedRequestCoordinator) {
            SynchronizedRequestCoordinator synchronizedRequestCoordinator = (SynchronizedRequestCoordinator) request;
            return ((this.fullRequest == null) ? (synchronizedRequestCoordinator.fullRequest == null) : this.fullRequest.isEquivalentTo(synchronizedRequestCoordinator.fullRequest)) && ((this.thumbRequest == null) ? (synchronizedRequestCoordinator.thumbRequest == null) : this.thumbRequest.isEquivalentTo(synchronizedRequestCoordinator.thumbRequest));
        }
        return false;
    }

    @Override
    public final void onRequestSuccess(Request3 request) {

        synchronized (this.lock) {
            // Any request other than the full one counts as the thumbnail. Only a full success
            // reaches the parent, so a thumbnail finishing first does not complete the pair.
            if (request.equals(this.fullRequest)) {
                this.fullStatus = 5;
                if (this.parent != null) {
                    this.parent.onRequestSuccess(this);
                }
            } else {
                this.thumbStatus = 5;
            }
            return;
        }
    }

    @Override
    public final void onRequestFailed(Request3 request) {

        synchronized (this.lock) {
            // When the full request fails, the parent is told, and the thumbnail is cleared unless
            // BitUtils.isSkippable accepts its status; a thumbnail failure is only recorded.
            if (!request.equals(this.thumbRequest)) {
                this.fullStatus = 4;
                if (this.parent != null)
                    this.parent.onRequestFailed(this);
                if (!BitUtils.isSkippable(this.thumbStatus))
                    this.thumbRequest.clear();
            } else {
                this.thumbStatus = 4;
            }
            return;
        }
    }

    @Override
    public final RequestCoordinator getRoot() {

        synchronized (this.lock) {
            return (this.parent != null) ? this.parent.getRoot() : this;
        }
    }

    @Override
    public final boolean canNotifyCleared(Request3 request) {

        synchronized (this.lock) {
            // Clearing may be announced only for the full request and only while neither child
            // holds a resource. The nested isAnyResourceSet takes the same lock again, which
            // Java's reentrant monitors allow.
            return (((this.parent == null) || this.parent.canNotifyCleared(this)) && request
                    .equals(this.fullRequest) && !isAnyResourceSet());
        }
    }

    @Override
    public final boolean canNotifyStatusChanged(Request3 request) {

        synchronized (this.lock) {
            // The full request may always report status changes; the thumbnail may do so only
            // until the full request fails.
            return (((this.parent == null) || this.parent.canNotifyStatusChanged(this)) && (request
                    .equals(this.fullRequest) || this.fullStatus != 4));
        }
    }

    @Override
    public final boolean isRunning() {

        synchronized (this.lock) {
            return (this.fullStatus == 1);
        }
    }

    @Override
    public final void begin() {

        synchronized (this.lock) {
            this.deferred = true;
            try {
                // The thumbnail starts first, unless the full request has already failed or the
                // thumbnail is already running. The full request is then started unless it is
                // already running.
                if (this.fullStatus != 4 && this.thumbStatus != 1) {
                    this.thumbStatus = 1;
                    this.thumbRequest.begin();
                }
                if (this.deferred && this.fullStatus != 1) {
                    this.fullStatus = 1;
                    this.fullRequest.begin();
                }
            } finally {
                this.deferred = false;
            }
        }
    }

    @Override
    public final void pause() {

        synchronized (this.lock) {
            // Each child is paused only if BitUtils.isSkippable rejects its current status.
            if (!BitUtils.isSkippable(this.thumbStatus)) {
                this.thumbStatus = 2;
                this.thumbRequest.pause();
            }
            if (!BitUtils.isSkippable(this.fullStatus)) {
                this.fullStatus = 2;
                this.fullRequest.pause();
            }
            return;
        }
    }
}
