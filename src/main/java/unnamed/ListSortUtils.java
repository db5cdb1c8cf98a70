/*
 * Sorts a list in place by natural order, skipping lists with fewer than two elements.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ListSortUtils extends CollectionHelpers {
    public static void sortList(List list) {
        if (list.size() > 1) {
            Collections.sort(list);
        }
    }
}
