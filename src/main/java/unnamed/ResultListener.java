/*
 * Callback that receives either a cancellation or a list of results.
 */
package unnamed;

import java.util.ArrayList;

public interface ResultListener {
   void onCancel();

   void onResult(final ArrayList list);
}
