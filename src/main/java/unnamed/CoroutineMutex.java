package unnamed;

import kotlinx.coroutines.sync.MutexImpl;

/**
 * kotlinx.coroutines' mutex, created unlocked, under the name the callers use.
 */
public class CoroutineMutex extends MutexImpl {
    public CoroutineMutex() {
        super(false);
    }
}
