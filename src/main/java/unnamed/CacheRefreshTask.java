/*
 * Runs one background fetch for a ResourceRequest and hands the outcome to a RequestScheduler. It
 * calls getSecondary, turns any throwable into a Result carrying the error with code 2, and queues
 * that result only while the scheduler still lists the request as in flight.
 */
package unnamed;

public final class CacheRefreshTask extends QueueTask {
    public final ResourceRequest source;
    public final RequestScheduler cache;

    public CacheRefreshTask(String name, ResourceRequest asset, RequestScheduler executor) {
        super(name, true);
        this.source = asset;
        this.cache = executor;
    }

    @Override
    public final long runOnce() {
        try {
            ResourceRequest controller = this.source;
            Result of;
            try {
                of = controller.getSecondary();
            } catch (Throwable error) {
                of = new Result(controller, null, error, 2);
            }
            RequestScheduler executor = this.cache;
            // A result whose request was removed from inFlight during the fetch is dropped and
            // never queued.
            if (executor.inFlight.contains(controller)) {
                executor.results.put(of);
            }
            return -1L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
