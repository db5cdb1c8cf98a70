/*
 * Forwards cache-module log lines to two sinks. The raw tag and message go to the video engine's
 * debug log only when that log is enabled. A prefixed line with the level goes to the native log
 * at level 1 through DeviceIdHelper.nativeLogHandle.
 */
package unnamed;

import com.bytedance.vcloud.cacheModule.utils.CmLog;
import com.bytertc.volcbaselog.VolcBaseLogNative;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

public final class CacheModuleLogCallback implements CmLog.AlogCallback {
    @Override
    public final void onLogCallback(CmLog.LogLevel logLevel, String tag, String logMessage) {
        String content = "cacheModule: tag = " + tag + ";  logLevel = " + logLevel + ";  " + logMessage;
        if (TTVideoEngineLog.d()) {
            TTVideoEngineLog.d(tag, logMessage);
        }
        VolcBaseLogNative.writeLogContent(DeviceIdHelper.nativeLogHandle, 1, content);
    }
}
