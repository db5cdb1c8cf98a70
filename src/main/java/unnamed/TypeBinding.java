/*
 * Pairs a Class with the Function23 handler bound to it.
 */
package unnamed;

public final class TypeBinding {
   public final Class type;
   public final Function23 handler;

   public TypeBinding(Class type, Function23 handler) {
      this.type = type;
      this.handler = handler;
   }
}
