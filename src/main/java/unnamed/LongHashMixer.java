/*
 * One data-class hash step: adds the long's hash, then multiplies.
 */
package unnamed;

public final class LongHashMixer {
    private LongHashMixer() {
    }

    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
