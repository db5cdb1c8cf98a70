/*
 * Callback notified when a node's children change or a property value is set.
 */
package unnamed;

import java.util.ArrayList;

public interface ChangeListener2 {
    void onChildrenChanged(ViewNode parent, int code, ArrayList newChild, ViewNode argument);

    void onValueSet(EventData property, Object value);
}
