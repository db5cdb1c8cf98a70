/*
 * Callback pair for the outcome of a data fetch: the data on success, or the exception on failure.
 */
package unnamed;

public interface FetchResultListener {
    void onSuccess(SourceKey key, Object data, DataFetchTask dataHandler, int width, SourceKey tag);

    void onFailure(SourceKey key, Exception exception, DataFetchTask dataHandler, int width);
}
