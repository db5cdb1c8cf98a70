/*
 * The "rect" element, with Length values for its four edges, its corner and its padding.
 */
package unnamed;

public final class RectShape extends MatrixAttributes {
   public Length left;
   public Length top;
   public Length right;
   public Length bottom;
   public Length corner;
   public Length padding;

   @Override
   public final String getTagName() {
      return "rect";
   }
}
