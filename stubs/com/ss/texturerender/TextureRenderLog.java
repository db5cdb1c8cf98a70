// Stand-in for the texture renderer of the video player: its log, written to android.util.Log.
package com.ss.texturerender;

import android.util.Log;

public final class TextureRenderLog {
    private TextureRenderLog() {
    }

    public static void i(int level, String tag, String message) {
        Log.i(tag, "[" + level + "] " + message);
    }
}
