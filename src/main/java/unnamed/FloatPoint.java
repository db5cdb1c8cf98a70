/*
 * Immutable point with float x and y, compared and hashed by both coordinates, with distance
 * passed to CommonUtils3.distance.
 */
package unnamed;

/**
 * 浮点数组成的坐标点
 */
public class FloatPoint {

    public final float x;
    public final float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static float distance(FloatPoint p1, FloatPoint p2) {
        return CommonUtils3.distance(p1.x, p1.y, p2.x, p2.y);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FloatPoint) {
            FloatPoint that = (FloatPoint) obj;
            return x == that.x && y == that.y;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes floatToIntBits(x) * 31 + floatToIntBits(y), with int overflow wrapping.
        return Float.floatToIntBits(x)*31 + Float.floatToIntBits(y);
    }

    @Override
    public String toString() {
        return "(" + x + "," + y + ")";
    }
}
