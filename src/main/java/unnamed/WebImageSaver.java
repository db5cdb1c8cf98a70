/*
 * Saves a downloaded image into the shared Pictures/Gallerio collection through MediaStore and
 * reports the outcome as a WebFileOperationResult. saveImage inserts a MediaStore row, copies the
 * input stream into it, closes both streams and, on API 29+, clears the pending flag. Any failure
 * after the insert is logged, the row is deleted and a failure result is returned. The two helpers
 * prepare a MIME type and a file name for it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.URLUtil;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

public final class WebImageSaver {

    public static final String picturesDir = Environment.DIRECTORY_PICTURES;
    public static final kotlin.ranges.IntRange successRange = new kotlin.ranges.IntRange(200, 299);
    public static final HtmlBreakPattern invalidCharRegex = new HtmlBreakPattern("[^A-Za-z0-9._-]");

    // PNG stays PNG; every other type is stored as JPEG.
    public static String normalizeMimeType(String mimeType) {
        // Locale.ROOT keeps case mapping independent of the device language. For example,
        // "IMAGE/PNG" gives image/png and "image/webp" gives image/jpeg.
        String lowerMimeType = mimeType.toLowerCase(Locale.ROOT);
        if (lowerMimeType.equals("image/png")) {
            return "image/png";
        }
        return "image/jpeg";
    }

    // Builds a timestamped file name from the URL with unsafe characters replaced and an extension ensured.
    public static String buildFileName(String url, String mimeType) {
        String guessedName = URLUtil.guessFileName(url, null, mimeType);
        String afterSlash = kotlin.text.StringsKt.substringAfterLast(guessedName, '/', guessedName);
        // Keeping only the text after the last slash and the last backslash strips any path part
        // from the guessed name.
        String afterBackslash = kotlin.text.StringsKt.substringAfterLast(afterSlash, '\\', afterSlash);
        // Each character other than a letter, digit, dot, underscore or hyphen becomes an
        // underscore, so "my pic" becomes "my_pic".
        String safeName = StringUtils.trimChars(invalidCharRegex.replaceAll(afterBackslash, "_"), '.', ' ');
        if (!kotlin.text.StringsKt.contains(safeName, '.', false)) {
            String lowerMimeType = mimeType.toLowerCase(Locale.ROOT);
            // A name without a dot gets an extension from the MIME type: "my_pic" with image/png
            // gives "my_pic.png". That name is then prefixed with the current time in milliseconds
            // and an underscore.
            safeName = StringConcat.concat(safeName, ".", lowerMimeType.equals("image/png") ? "png" : "jpg");
        }
        return System.currentTimeMillis() + "_" + safeName;
    }

    public static WebFileOperationResult saveImage(Context context, String fileName, InputStream inputStream, String mimeType) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // API 29+ uses a relative path with a pending flag; older versions need the absolute file path.
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, picturesDir + "/Gallerio");
            // IS_PENDING set to 1 hides the item from other apps until the write finishes and the
            // flag is cleared below.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
        } else {
            File file = new File(Environment.getExternalStoragePublicDirectory(picturesDir), "Gallerio/" + fileName);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                // The folder has to exist before its file path is stored in the DATA column.
                parentFile.mkdirs();
            }
            contentValues.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        }
        ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        // Without a row there is nothing to delete, so the input is closed and failure is returned
        // without logging.
        if (uri == null) {
            CommonUtils3.closeFinally(inputStream, null);
            return new WebFileOperationResult(null, "save image failed", 2, false);
        }
        Object result;
        try {
            OutputStream outputStream;
            try {
                outputStream = contentResolver.openOutputStream(uri);
                if (outputStream == null) {
                    throw new IllegalStateException("save image failed");
                }
            } catch (Throwable openError) {
                // Each failure path closes the input stream, passing the error along, before
                // rethrowing to the outer catch.
                CommonUtils3.closeFinally(inputStream, openError);
                throw openError;
            }
            try {
                try {
                    MediaUtils.copyStream(inputStream, outputStream);
                } catch (Throwable copyError) {
                    CommonUtils3.closeFinally(inputStream, copyError);
                    throw copyError;
                }
                inputStream.close();
            } catch (Throwable writeError) {
                // The output stream is closed the same way if copying, or closing the input,
                // fails.
                CommonUtils3.closeFinally(outputStream, writeError);
                throw writeError;
            }
            outputStream.close();
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues clearPendingValues = new ContentValues();
                clearPendingValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                contentResolver.update(uri, clearPendingValues, null, null);
            }
            result = new WebFileOperationResult(uri, null, 4, true);
        } catch (Throwable th) {
            // Any throwable, including one rethrown above, is wrapped as a failure instead of
            // escaping.
            result = new ResultFailure(th);
        }
        Throwable failure = Result3.exceptionOrNull(result);
        if (failure != null) {
            LogLevel level = LogLevel.ERROR;
            ArrayList loggers = Quill.sinksFor(level, "WebImageSaver");
            if (!loggers.isEmpty()) {
                Quill.dispatch(loggers, level, "WebImageSaver", failure, "Failed to write image media store output.");
            }
            // Deletes the inserted row so that a partial or still-pending entry doesn't remain in
            // the collection.
            contentResolver.delete(uri, null, null);
            result = new WebFileOperationResult(null, "save image failed", 2, false);
        }
        return (WebFileOperationResult) result;
    }

}
