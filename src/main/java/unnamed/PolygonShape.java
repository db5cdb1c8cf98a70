/*
 * A Shape whose element name is always the fixed string polygon.
 */
package unnamed;

public final class PolygonShape
extends Shape {
    @Override
    public final String elementName() {
        return "polygon";
    }
}
