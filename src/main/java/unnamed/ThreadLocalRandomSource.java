/*
 * A RandomIntSource backed by the calling thread's ThreadLocalRandom, looked up afresh on every
 * call.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

// 这是基于java.util.concurrent.ThreadLocalRandom的随机源
public final class ThreadLocalRandomSource extends RandomIntSource {
    /**
     * Returns a value in [0, bound). ThreadLocalRandom throws IllegalArgumentException unless
     * bound is positive.
     */
    public final long nextLongBelow(long bound) {

        return ThreadLocalRandom.current().nextLong(bound);
    }

    /**
     * Gives the same range and the same positive-bound rule as nextLongBelow, through the
     * origin-and-bound overload.
     */
    public final long nextLongUntilBound(long bound) {
        return ThreadLocalRandom.current().nextLong(0, bound);
    }

    @Override
    public final Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
