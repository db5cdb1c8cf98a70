/*
 * The svg node, with x, y, width and height as Lengths.
 */
package unnamed;

public final class SvgElement extends SvgViewElement {
   public Length height;
   public Length width;
   public Length x;
   public Length y;

   @Override
   public final String nodeName() {
      return "svg";
   }
}
