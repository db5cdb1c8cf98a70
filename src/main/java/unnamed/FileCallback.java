/*
 * Callback taking an object, a file and Glide decode options, returning a boolean.
 */
package unnamed;

import java.io.File;

public interface FileCallback {
    boolean onFile(Object obj, File file, com.bumptech.glide.load.Options decodeOptions);
}
