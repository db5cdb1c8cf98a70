package unnamed;

import java.io.File;

public interface FileCallback {
    boolean onFile(Object obj, File file, DecodeOptions decodeOptions);
}
