/*
 * Passes every settings notification straight to EngineAdapter.b, with the value first and the key
 * second.
 */
package unnamed;

import com.bytedance.vodsetting.SettingsListener;
import com.ss.ttvideoengine.EngineAdapter;

public final class VideoSettingsListener implements SettingsListener {
    @Override
    public final void onNotify(String key, int value) {
        EngineAdapter.b(value, key);
    }
}
