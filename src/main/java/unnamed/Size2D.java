package unnamed;

/** A box of an SVG document (a viewBox or viewport): its origin and size. */
public final class Size2D {
    public float x;
    public float y;
    public float width;
    public float height;

    public Size2D(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float right() {
        return x + width;
    }

    public float bottom() {
        return y + height;
    }
}
