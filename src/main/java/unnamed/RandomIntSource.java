/*
 * Serves RandomSourceBase calls from the java.util.Random that a subclass returns from getRandom.
 */
package unnamed;

import java.util.Random;

abstract public class RandomIntSource extends RandomSourceBase {

    // Upper `bits` bits of a random int, or 0 when bits is 0.
    @Override
    public final int nextBits(int bits) {
        // Java treats a shift by 32 as a shift by 0. The mask -bits >> 31, all ones for bits 1 to
        // 32, therefore forces the result to 0 when bits is 0.
        return getRandom().nextInt() >>> (32 - bits) & -bits >> 31;
    }

    abstract public Random getRandom();

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextInt(int bound) {
        return getRandom().nextInt(bound);
    }

    @Override
    public final long nextLong() {
        return getRandom().nextLong();
    }

    public RandomIntSource() {
        super(0);
    }
}
