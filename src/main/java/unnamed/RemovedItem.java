/*
 * Wraps a removed list item and prints it as Removed[item].
 */
package unnamed;

public final class RemovedItem {
   public final ListItem item;

   public RemovedItem(ListItem item) {
      this.item = item;
   }

   @Override
   public final String toString() {
      return "Removed[" + this.item + "]";
   }
}
