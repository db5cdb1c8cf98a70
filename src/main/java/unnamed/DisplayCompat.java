/*
 * Static helpers that forward to newer platform APIs: a display shape on a WindowInsets builder,
 * and handwriting bounds offsets on a SearchBar.
 */
package unnamed;

import android.view.DisplayShape;
import android.view.WindowInsets;

import com.google.android.material.search.SearchBar;

public abstract class DisplayCompat {
    public static void setDisplayShape(WindowInsets.Builder builder, DisplayShape displayShape) {
        builder.setDisplayShape(displayShape);
    }

    public static void setHandwritingBoundsOffsets(SearchBar searchBar, float f, float f2) {
        // Only the left and right offsets come from the arguments; top and bottom are fixed at
        // zero.
        searchBar.setHandwritingBoundsOffsets(f, 0.0f, f2, 0.0f);
    }
}
