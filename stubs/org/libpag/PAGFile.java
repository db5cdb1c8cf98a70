// Stand-in for libpag's PAGFile (native PAG decoder): no decoder is here, so every file loads as null.
package org.libpag;

public class PAGFile extends PAGComposition {
    public interface LoadListener {
        void onLoad(PAGFile file);
    }

    private PAGFile(int width, int height, long duration) {
        super(width, height, duration);
    }

    /** The native decoder is absent: a file is never decoded and null is returned, as for an unreadable file. */
    public static PAGFile Load(String path) {
        return null;
    }

    public static void LoadAsync(String path, LoadListener listener) {
        listener.onLoad(Load(path));
    }
}
