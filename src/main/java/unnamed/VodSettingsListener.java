/*
 * Settings listener that calls DeviceIdHelper.reset() when notified with the key "vod"; other
 * keys, null and the int argument are ignored.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.vodsetting.SettingsListener;

public final class VodSettingsListener implements SettingsListener {
    public VodSettingsListener() {
    }

    @Override
    public final void onNotify(String str, int i) {
        if (TextUtils.equals("vod", str)) {
            DeviceIdHelper.reset();
        }
    }
}
