package unnamed;

import android.graphics.Matrix;

/**
 * Group element that keeps the transform matrix it is given.
 */
public class TransformGroup extends AbstractResultCollector implements MatrixTransform {


    public Matrix matrix;

    @Override
    public String getTagName() {
        return "group";
    }

    @Override
    public final void transform(Matrix matrix) {
        // Keeps the caller's Matrix reference, so later edits to that object show through here.
        this.matrix = matrix;
    }
}
