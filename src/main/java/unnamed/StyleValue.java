/*
 * Exposes the inherited values, cast to a List, through a new ListSession on each call.
 */
package unnamed;

import java.util.List;

public final class StyleValue extends ListHolder {
    @Override
    public final ListSession getSession() {
        List list = (List)this.values;
        return new ListSession(list);
    }

    public StyleValue(Object value, int i) {
        super(value, i);
    }
}
