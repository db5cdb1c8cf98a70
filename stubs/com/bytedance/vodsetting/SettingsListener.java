// Stand-in for the video player's settings service: notified when a setting changes.
package com.bytedance.vodsetting;

public interface SettingsListener {
    void onNotify(String name, int value);
}
