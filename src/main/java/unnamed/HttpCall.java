package unnamed;

import okhttp3.Request;

/**
 * A call that can be enqueued, canceled and cloned.
 */
public interface HttpCall extends Cloneable {
  /**
   * Schedules the request to be executed, reporting to the given callback.
   */
  void enqueue(HttpCallback callback);

  /**
   * Cancels the request.
   */
  void cancel();

  /**
   * Reports whether this call has been canceled.
   */
  boolean isCanceled();

  /**
   * Returns the request of this call.
   */
  Request request();

  /**
   * Creates a new, identical call to this one.
   */
  HttpCall clone();
}
