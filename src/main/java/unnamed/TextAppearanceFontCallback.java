/*
 * Abstract callback with one int-taking method and one Typeface-and-boolean method.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class TextAppearanceFontCallback {
    public abstract void a(int code);

    public abstract void b(Typeface typeface, boolean flag);
}
