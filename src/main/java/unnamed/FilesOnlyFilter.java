/*
 * Accepts any path that is not a directory, including paths that do not exist.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class FilesOnlyFilter implements FileFilter {

    @Override
    public final boolean accept(File pathname) {
        return !pathname.isDirectory();
    }
}
