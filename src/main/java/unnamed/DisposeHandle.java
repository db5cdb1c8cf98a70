package unnamed;

import kotlinx.coroutines.DisposableHandle;

/**
 * A handle whose dispose releases what it holds (kotlinx's DisposableHandle), under the name the
 * callers use.
 */
public interface DisposeHandle extends DisposableHandle {
}
