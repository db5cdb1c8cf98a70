// Stand-in for the video SDK's start config builder (outside TTSDK), under the name the code uses.
package unnamed;

import android.content.Context;

/**
 * What the video SDK starts with: the app's key and licence file, its server region, the user and
 * the video cache settings.
 */
public final class TtsConfigBuilder {
    public Context context;
    public String appKey;
    public String licenseFilePath;
    public String serverUrl;
    public String appName;
    public String userId;
    public VodConfigBuilder vodConfig;
    public String version;

    public final TtsConfigBuilder build() {
        return this;
    }
}
