package unnamed;

/**
 * A shape description with two variants fixed by the constructor used, which decides what create
 * builds and how toString prints.
 */
public final class RectangleShape implements EngineFactory {
   public final int variant;
   public final String label;
   public final StyleValue anchor;
   public final boolean hidden;
   public final PlaybackState position;
   public final Object size;

   /**
    * Variant 0 keeps a StyleSheet as size and builds RoundedRectContent.
    */
   public RectangleShape(String label, PlaybackState position, StyleSheet size, StyleValue anchor, boolean hidden) {
      this.variant = 0;
      this.label = label;
      this.position = position;
      this.size = size;
      this.anchor = anchor;
      this.hidden = hidden;
   }

   /**
    * Variant 1 keeps a TransformValue as size and builds RepeaterContent.
    */
   public RectangleShape(String label, StyleValue anchor, StyleValue position, TransformValue size, boolean hidden) {
      this.variant = 1;
      this.label = label;
      this.anchor = anchor;
      this.position = position;
      this.size = size;
      this.hidden = hidden;
   }

   @Override
   public final ChangeListener create(ImageRequest request, Attributes2 attributes, BaseLayer layer) {
      // The attributes argument is not used; only the request, the layer and this shape reach the
      // content.
      switch (this.variant) {
         case 0:
            return new RoundedRectContent(request, layer, this);
         default:
            return new RepeaterContent(request, layer, this);
      }
   }

   @Override
   public String toString() {
      switch (this.variant) {
         case 0:
            return "RectangleShape{position=" + this.position + ", size=" + (PlaybackState) this.size + "}";
         default:
            // Variant 1 uses Object's default text.
            return super.toString();
      }
   }
}
