/*
 * Holds one LinkedHashSet, which drops duplicates and iterates in first-insertion order.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class OrderedSetHolder {
        public final LinkedHashSet<Object> items = new LinkedHashSet<>();
    }
