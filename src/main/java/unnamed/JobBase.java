package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * An element of a coroutine context, under the name the decompiled coroutine classes use.
 */
public interface JobBase extends CoroutineContext.Element {
}
