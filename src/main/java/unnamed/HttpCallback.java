package unnamed;

/**
 * Told the outcome of an enqueued HttpCall: its response, or the failure that ended it.
 */
public interface HttpCallback {
    void onResponse(HttpCall call, ApiResponse response);

    void onFailure(HttpCall call, Throwable throwable);
}
