/*
 * Folds a collection's hash into a running hash, one step per field.
 */
package unnamed;

import java.util.Collection;

public final class CollectionHashes {
    private CollectionHashes() {
    }

    public static int combineListHash(Collection list, int hash, int multiplier) {
        // Example: hash 1, multiplier 31 and a list hash of 2 give (1 + 2) * 31 = 93; larger
        // values wrap in int arithmetic.
        return (hash + list.hashCode()) * multiplier;
    }
}
