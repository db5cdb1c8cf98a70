package unnamed;

import com.ss.ttvideoengine.EngineAdapter;

/**
 * The video engine's shared state: the handle of the native log channel its logs go to, and the
 * settings it has read, which are dropped when they go stale.
 */
public final class DeviceIdHelper {
    /** The native log channel; 0 until the engine opens one. */
    public static volatile long nativeLogHandle;

    private DeviceIdHelper() {
    }

    /** The "vod" settings changed: the stored ones are dropped and read again on next use. */
    public static void reset() {
        EngineAdapter.settings.clear();
    }

    /** A new device id: settings read for the old one no longer apply. */
    public static void refreshDeviceId() {
        reset();
    }
}
