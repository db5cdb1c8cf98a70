// Stand-in for the video SDK's VOD config builder (outside TTSDK), under the name the code uses.
package unnamed;

import android.content.Context;

/**
 * The video engine's cache settings: the cache folder and its largest size in bytes.
 */
public final class VodConfigBuilder {
    public final Context context;
    public String cacheDir;
    public int maxDiskCapacity;

    public VodConfigBuilder(Context context) {
        this.context = context;
    }

    public final VodConfigBuilder build() {
        return this;
    }
}
