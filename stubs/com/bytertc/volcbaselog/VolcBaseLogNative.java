// Stand-in for the video player's native base log: written to android.util.Log.
package com.bytertc.volcbaselog;

import android.util.Log;

public final class VolcBaseLogNative {
    private VolcBaseLogNative() {
    }

    public static void writeLogContent(long handle, int level, String content) {
        Log.println(level <= 1 ? Log.INFO : Log.WARN, "VolcBaseLog#" + handle, String.valueOf(content));
    }
}
