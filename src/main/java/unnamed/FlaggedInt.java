/*
 * Immutable pair of an int and a boolean flag; ofTrue and ofFalse build it with the flag already
 * set.
 */
package unnamed;

public final class FlaggedInt {
   public final boolean flag;
   public final int value;

   public FlaggedInt(boolean flag, int value) {
      this.flag = flag;
      this.value = value;
   }

   public static FlaggedInt ofFalse(int value) {
      return new FlaggedInt(false, value);
   }

   public static FlaggedInt ofTrue(int value) {
      return new FlaggedInt(true, value);
   }
}
