/*
 * Pairs a raw byte array with an int type tag.
 */
package unnamed;

public final class TypedPayload {
   public final byte[] data;
   public final int type;

   public TypedPayload(int type, byte[] data) {
      this.type = type;
      this.data = data;
   }
}
