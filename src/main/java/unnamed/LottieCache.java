/*
 * Stores downloaded animation data as files in a "lottie_network_cache" directory under the app's
 * cache directory. File names come from a sanitized key plus the format's extension. writeStream
 * always writes under a temporary name, with ".temp" before the extension. findCachedFile looks
 * only for the non-temporary JSON, ZIP and GZIP names, in that order. Both methods call cacheDir,
 * which recreates the directory on demand.
 */
package unnamed;

import com.airbnb.lottie.network.FileExtension;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class LottieCache {
    public final WorkDatabaseOpenFactory contextHolder;

    public LottieCache(WorkDatabaseOpenFactory workDatabaseOpenFactory) {
        this.contextHolder = workDatabaseOpenFactory;
    }

    public static String buildFileName(String key, FileExtension fileFormat, boolean isTemp) {
        String extension = fileFormat.extension;
        if (isTemp) {
            extension = ".temp".concat(extension);
        }
        String cleanKey = key.replaceAll("\\W+", "");
        // Overlong keys are replaced by their MD5 hash to keep the file name short
        int maxSafeLength = 242 - extension.length();
        // 242 characters for key plus extension, together with the 13-character "lottie_cache_"
        // prefix, caps the whole name at 255 characters.
        if (cleanKey.length() > maxSafeLength) {
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                byte[] digest = instance.digest(cleanKey.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // Each byte becomes two lowercase hex digits, with negative bytes taken as
                    // unsigned, so the hash replaces the key with exactly 32 characters.
                    String format = String.format("%02x", Byte.valueOf(b));
                    sb.append(format);
                }
                cleanKey = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                // If MD5 is unavailable, the key is cut to the maximum length instead, so long
                // keys sharing a prefix can collide.
                cleanKey = cleanKey.substring(0, maxSafeLength);
            }
        }
        return "lottie_cache_" + cleanKey + extension;
    }

    /**
     * The first existing file wins in JSON, ZIP, GZIP order; null means nothing is cached.
     * Temporary files written by writeStream are never returned here.
     */
    public final File findCachedFile(String str) {
        File file = new File(cacheDir(), buildFileName(str, FileExtension.JSON, false));
        if (file.exists()) {
            return file;
        }
        File zipFile = new File(cacheDir(), buildFileName(str, FileExtension.ZIP, false));
        if (zipFile.exists()) {
            return zipFile;
        }
        File gzipFile = new File(cacheDir(), buildFileName(str, FileExtension.GZIP, false));
        if (gzipFile.exists()) {
            return gzipFile;
        }
        return null;
    }

    public final File cacheDir() {
        Context context = this.contextHolder.context;
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file occupying the directory name is deleted so the directory can be created.
        // The results of delete and mkdirs are not checked.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public final File writeStream(String str, InputStream inputStream, FileExtension fileFormat) throws IOException {
        // FileOutputStream truncates any earlier temp file for the same key and format.
        File file = new File(cacheDir(), buildFileName(str, fileFormat, true));
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
                return file;
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }
}
