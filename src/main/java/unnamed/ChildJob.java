/*
 * Disposable child-job handle that reports cancellation with a cause and exposes its parent job.
 */
package unnamed;


import kotlinx.coroutines.DisposableHandle;
public interface ChildJob extends DisposableHandle {

   boolean childCancelled(Throwable cause);

   CoroutineJob getParent();
}
