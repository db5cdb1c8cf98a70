/*
 * Pairs a list row's root view with its check TextView, with value equality over both views. Note
 * that the constructor takes the check view first.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class FontRow {
    public final View root;
    public final TextView checkView;

    public FontRow(TextView checkView, View view) {
        this.root = view;
        this.checkView = checkView;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof FontRow) && this.root.equals(((FontRow) other).root) && this.checkView.equals(((FontRow) other).checkView));
    }

    @Override
    public final int hashCode() {
        // Computes root*31 plus checkView, over the same two fields equals compares. A null view
        // throws NullPointerException here and in equals.
        return this.checkView.hashCode() + (this.root.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FontRow(root=" + this.root + ", checkView=" + this.checkView + ")";
    }
}
