/*
 * Clearer that empties the List it is given. The argument is cast to List before clear is called.
 */
package unnamed;

import java.util.List;

public final class ListClearer implements Clearer {
    @Override
    public final void clear2(Object obj) {
        ((List) obj).clear();
    }
}
