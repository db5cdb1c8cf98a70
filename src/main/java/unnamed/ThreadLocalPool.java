package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Per-thread scratch objects for path drawing; the kind picks what each thread gets.
 */
public final class ThreadLocalPool extends ThreadLocal {
    public final int kind;

    public ThreadLocalPool(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (kind) {
            case 3:
                return new PathMeasure();
            case 4:
            case 5:
                return new Path();
            default:
                return null;
        }
    }
}
