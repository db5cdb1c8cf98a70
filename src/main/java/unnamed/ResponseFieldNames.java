/*
 * Holds one FrameCache, built once at class load from five fixed keys.
 */
package unnamed;

public abstract class ResponseFieldNames {
   public static final FrameCache keys;

   static {
      keys = FrameCache.of(new String[]{"nm", "c", "o", "tr", "hd"});
   }
}
