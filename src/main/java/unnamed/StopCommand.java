/*
 * A "stop" command whose history side offers an always-empty item list and whose load leaves the
 * given item unchanged.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class StopCommand extends BaseCommand implements HistoryProvider {
    public Float cachedValue;

    @Override
    public final List getItems() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final void load(ListItemBase listItemBase) {
    }

    @Override
    public final String getCommand() {
        return "stop";
    }
}
