/*
 * Declares a Java type, loading a drawable by resource id and theme, and writing a value that may
 * fail with IOException.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceInflater {
    Class getJavaType();

    Object loadDrawable(Resources resources, int id, Resources.Theme theme);

    void writeValue(Object value) throws IOException;
}
