/*
 * The "use" element, with a name and Length values for width, height, x and y.
 */
package unnamed;

public final class UseStatement extends TransformGroup {
   public String name;
   public Length width;
   public Length height;
   public Length x;
   public Length y;

   @Override
   public final String getTagName() {
      return "use";
   }
}
