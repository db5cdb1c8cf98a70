/*
 * Mutable width and height pair that defaults to 1 by 1 and prints as widthxheight, for example
 * 2.0x3.5.
 */
package unnamed;

public final class FloatSize {
  public float width;
  public float height;

  public FloatSize(float width, float height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }

  public FloatSize() {
    this(1.0F, 1.0F);
  }
}
