/*
 * Element node of type "text" that stores the matrix last passed to transform by reference,
 * replacing any earlier one.
 */
package unnamed;

import android.graphics.Matrix;

public final class TextTransformLayer extends ElementNode implements MatrixTransform {
    public Matrix matrix;

    @Override
    public void transform(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public String getType() {
        return "text";
    }
}
