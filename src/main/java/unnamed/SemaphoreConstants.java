/*
 * Tuning values and state tokens for a semaphore. The two sizes come from the named
 * kotlinx.coroutines system properties through ImageLoader.systemProp.
 */
package unnamed;

public abstract class SemaphoreConstants {
    /**
     * Read once at class load, so changing the property afterwards has no effect.
     */
    public static final int MAX_SPIN_CYCLES = ImageLoader.systemProp(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final StateToken PERMIT = new StateToken("PERMIT");
    public static final StateToken TAKEN = new StateToken("TAKEN");
    public static final StateToken BROKEN = new StateToken("BROKEN");
    public static final StateToken CANCELLED = new StateToken("CANCELLED");
    public static final int SEGMENT_SIZE = ImageLoader.systemProp(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
