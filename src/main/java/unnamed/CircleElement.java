/*
 * SVG circle node, with centre cx, cy and radius r as Length values, under the node name "circle".
 */
package unnamed;

public final class CircleElement extends MatrixAttributes {
   public Length cx;
   public Length cy;
   public Length r;

   @Override
   public final String nodeName() {
      return "circle";
   }
}
