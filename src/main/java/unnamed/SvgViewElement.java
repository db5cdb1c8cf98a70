/*
 * Abstract shape element that adds a mutable viewBox size for its subclasses.
 */
package unnamed;

public abstract class SvgViewElement extends ShapeElement {
    public Size2D viewBox;
}
