/*
 * Exposes an item list and loads one item, which may throw ParseException2.
 */
package unnamed;

import java.util.List;

public interface HistoryProvider {
    List getItems();

    void load(ListItemBase item) throws ParseException2;
}
