/*
 * Runnable that gives the outcome of a resource job to one size-ready callback. Type 0 reports the
 * job's exception as a load failure, and any other type hands over the job's resource and data
 * source. Both paths take the callback's lock first and the job's monitor second. They notify only
 * if the callback is still registered in the job's callback bundle, and then call releaseIfUnused
 * on the job.
 */
package unnamed;

public final class CallbackTask implements Runnable {
    public final int type;
    public final ResourceJob job;
    public final SizeReadyCallback callback;

    public CallbackTask(ResourceJob resourceJob, SizeReadyCallback sizeReadyCallback, int type) {
        this.type = type;
        this.job = resourceJob;
        this.callback = sizeReadyCallback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                SizeReadyCallback requestCallback = this.callback;
                // Fails fast if the callback was recycled before this task ran.
                requestCallback.verifier.throwIfRecycled();
                synchronized (requestCallback.lock) {
                    synchronized (this.job) {
                        CallbackBundle callbacks = this.job.callbacks;
                        SizeReadyCallback sizeReadyCallback = this.callback;
                        // A callback no longer present in the job's bundle is not notified, but
                        // releaseIfUnused still runs below.
                        if (callbacks.entries.contains(new CallbackEntry(sizeReadyCallback, ObjectUtils.NO_EXECUTOR))) {
                            ResourceJob resourceJob = this.job;
                            SizeReadyCallback sizeReadyCallback2 = this.callback;
                            resourceJob.getClass();
                            try {
                                // Any throwable from the callback is rethrown wrapped in
                                // ResourceRuntimeException, which leaves both locks and skips
                                // releaseIfUnused.
                                sizeReadyCallback2.onLoadFailed(resourceJob.exception, 5);
                            } catch (Throwable th) {
                                throw new ResourceRuntimeException(th);
                            }
                        }
                        this.job.releaseIfUnused();
                    }
                }
                return;
            }
            default: {
                SizeReadyCallback requestCallback2 = this.callback;
                requestCallback2.verifier.throwIfRecycled();
                synchronized (requestCallback2.lock) {
                    synchronized (this.job) {
                        CallbackBundle callbacks2 = this.job.callbacks;
                        SizeReadyCallback sizeReadyCallback3 = this.callback;
                        if (callbacks2.entries.contains(new CallbackEntry(sizeReadyCallback3, ObjectUtils.NO_EXECUTOR))) {
                            // acquire is called on the resource before it is handed to the
                            // callback, and only when the callback is still registered.
                            this.job.resource.acquire();
                            ResourceJob resourceJob2 = this.job;
                            SizeReadyCallback sizeReadyCallback4 = this.callback;
                            resourceJob2.getClass();
                            try {
                                sizeReadyCallback4.onResourceReady(resourceJob2.resource, resourceJob2.dataSource);
                            } catch (Throwable th2) {
                                throw new ResourceRuntimeException(th2);
                            }
                            // Only the success branch removes the callback from the job, and only
                            // after onResourceReady returned normally.
                            this.job.removeCallback(this.callback);
                        }
                        this.job.releaseIfUnused();
                    }
                }
                return;
            }
        }
    }
}
