// Stand-in for the ToBid plugin loader: remembers the core version that last started.
package com.velrilio.sdk.release;

import android.content.Context;

public final class VersionRecorder {
    public static final class VersionRecorderHolder {
        public static final VersionRecorder INSTANCE = new VersionRecorder();

        public static VersionRecorder getInstance() {
            return INSTANCE;
        }
    }

    public void recordVersion(Context context, String version) {
        context.getSharedPreferences("tobid_sp_p", Context.MODE_PRIVATE).edit().putString("core_version", version).apply();
    }
}
