package unnamed;

import android.content.res.AssetManager;

/**
 * Loads a typeface from an asset path through the given AssetManager.
 */
public interface TypefaceLoader {
   TypefaceResult loadTypeface(AssetManager assets, String path);
}
