/*
 * Mutable, serializable int cell whose toString prints just the number.
 */
package unnamed;

import java.io.Serializable;

public final class BoxedInt implements Serializable {
   public int value;

   @Override
   public final String toString() {
      return String.valueOf(this.value);
   }
}
