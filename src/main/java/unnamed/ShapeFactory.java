/*
 * Declares a shape provider: a readiness check, shape builders by default, aspect ratio, drawable
 * or contour, and its shapes.
 */
package unnamed;

public interface ShapeFactory {
    boolean isReady();

    Shape createDefaultShape();

    Shape createRoundedShape(float widthOverHeight);

    Shape createShapeFor(DrawableRef drawable);

    Shape createPolyline(int[] contour);

    Shape[] getShapes();
}
