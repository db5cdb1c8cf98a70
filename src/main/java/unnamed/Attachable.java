package unnamed;

import kotlinx.coroutines.ChildJob;

/**
 * A child job that a parent job attaches, under the name CoroutineJob uses.
 */
public interface Attachable extends ChildJob {
}
