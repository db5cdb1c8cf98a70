package unnamed;

import kotlinx.coroutines.ChildHandle;

/**
 * The handle that links an attached child to its parent job, under the name CoroutineJob uses.
 */
public interface AttachmentHandle extends ChildHandle {
}
