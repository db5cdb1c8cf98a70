/*
 * Folds a value into a hash as (hash + value hash) * multiplier; a null value throws.
 */
package unnamed;

public final class HashMixer {
    private HashMixer() {
    }

    public static int hashMix(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
