package unnamed;

import java.util.Objects;

/** Hash folding: (seed + hash of value) * multiplier, a null value hashing to 0. */
public final class HashSupport {
    private HashSupport() {
    }

    public static int combine(int seed, int multiplier, Object value) {
        return (seed + Objects.hashCode(value)) * multiplier;
    }

    public static int accumulate(int seed, int multiplier, Object value) {
        return combine(seed, multiplier, value);
    }
}
