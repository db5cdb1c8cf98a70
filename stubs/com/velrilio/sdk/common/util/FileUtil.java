// Stand-in for the ToBid SDK's file helper: writes bytes to a path and tells what went wrong, if anything.
package com.velrilio.sdk.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtil {
    private FileUtil() {
    }

    /** Returns null when the bytes were written, else the error text. */
    public static String writeFileWithError(String path, byte[] data, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return "mkdirs fail: " + parent;
        }
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(data);
            return null;
        } catch (IOException e) {
            return "write fail: " + e.getMessage();
        }
    }
}
