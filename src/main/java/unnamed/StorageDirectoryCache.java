/*
 * Resolves app-specific storage directory paths and caches them, keyed by an integer type, in a
 * static map shared by all callers. getDirectory returns a cached path at once; otherwise it calls
 * populateDirectories, which fills any missing entry for types 1, 2 and 3, and then reads the map
 * again. Population is skipped when the context is, or wraps, an Activity that ActivityChecks
 * reports as finishing or destroyed, so getDirectory can return null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

public abstract class StorageDirectoryCache {
    public static final HashMap directoryCache = new HashMap();

    public static String getDirectory(int type, Context context) {
        // Keys are boxed Integers. populateDirectories stores only keys 1, 2 and 3, so any other
        // type comes back null.
        String str = (String) directoryCache.get(Integer.valueOf(type));
        if (str != null) {
            return str;
        }
        populateDirectories(context);
        return (String) directoryCache.get(Integer.valueOf(type));
    }

    // Types 1, 2 and 3 map to the pictures, movies and music directories, falling back to the cache directory.
    public static void populateDirectories(Context ctx) {
        boolean isTva = true;
        // Checks only a direct Activity or a ContextWrapper whose immediate base is an Activity.
        // Any other context counts as usable.
        if (ctx instanceof Activity) {
            isTva = !ActivityChecks.isFinishingOrDestroyed((Activity) ctx);
        } else if (ctx instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) ctx;
            if (wrapper.getBaseContext() instanceof Activity) {
                isTva = !ActivityChecks.isFinishingOrDestroyed((Activity) wrapper.getBaseContext());
            }
        }
        if (isTva) {
            if (directoryCache.get(1) == null) {
                File dir = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // A missing or non-existent external directory falls back to the cache directory
                // path. An entry already present is never overwritten.
                directoryCache.put(1, (dir != null && dir.exists()) ? dir.getPath() : ctx.getCacheDir().getPath());
            }
            if (directoryCache.get(2) == null) {
                File dir = ctx.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                directoryCache.put(2, (dir != null && dir.exists()) ? dir.getPath() : ctx.getCacheDir().getPath());
            }
            if (directoryCache.get(3) == null) {
                File dir = ctx.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                directoryCache.put(3, (dir != null && dir.exists()) ? dir.getPath() : ctx.getCacheDir().getPath());
            }
        }
    }
}
