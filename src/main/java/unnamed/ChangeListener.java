/*
 * Callback contract that receives changes as two lists and exposes a name.
 */
package unnamed;

import java.util.List;

public interface ChangeListener {
   void dispatchChanges(List list, List otherList);

   String getName();
}
