/*
 * A change listener that can also supply a graphics Path.
 */
package unnamed;

import android.graphics.Path;

public interface PathProvider extends ChangeListener {
    Path getPath();
}
