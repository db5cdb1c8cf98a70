/*
 * Completes a future from an HTTP call's callbacks. Kind 0 completes with the response body on
 * success and fails with HttpStatusException on an unsuccessful status. Any other kind completes
 * with the whole HttpResult, whatever its status.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CompletableCallback implements ResponseCallback {
    public final int kind;
    public final CallFuture future;

    public CompletableCallback(CallFuture callFuture, int kind) {
        this.kind = kind;
        this.future = callFuture;
    }

    @Override
    public final void onFailure(PendingCall call, Throwable th) {
        int kind = this.kind;
        CompletableFuture future = this.future;
        // Both kinds fail the future with the call's throwable unchanged.
        switch (kind) {
            case 0:
                future.completeExceptionally(th);
                break;
            default:
                future.completeExceptionally(th);
                break;
        }
    }

    @Override
    public final void onResponse(PendingCall call, HttpResult response) {
        int kind = this.kind;
        CompletableFuture future = this.future;
        switch (kind) {
            case 0:
                // Success is judged by the raw response, not by the body; an unsuccessful response
                // still yields an exception for kind 0 even if a body exists.
                if (response.raw.isSuccessful()) {
                    future.complete(response.body);
                } else {
                    future.completeExceptionally(new HttpStatusException(response));
                }
                break;
            default:
                future.complete(response);
                break;
        }
    }
}
