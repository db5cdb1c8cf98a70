/*
 * Empty end of a ChainedMap chain: lookups always miss, and put starts a new ChainedMapEntry that
 * links back to this instance.
 */
package unnamed;

public final class EmptyValue extends ChainedMap {
   public static final EmptyValue instance = new EmptyValue();

   @Override
   public ChainedMap put(CoroutineKey key, Object element) {
      // Null elements are not stored; the same empty map is returned.
      if (element != null) {
            return new ChainedMapEntry(key, element, this);
         }

      return this;
   }

   @Override
   public Object get(CoroutineKey key) {
      return null;
   }

   @Override
   public String toString() {
      return "{}";
   }
}
