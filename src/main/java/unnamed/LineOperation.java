package unnamed;

/**
 * A straight segment of a shape path, ending at (x, y).
 */
public final class LineOperation {
    public float x;
    public float y;
}
