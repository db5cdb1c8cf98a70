/*
 * Sends hot-update analytics. report takes an event's parameters from an optional ExtraListener,
 * adds a cached set of common parameters and passes the map to the loaded core's report. Nothing
 * is sent while PluginManager has no core. The same object serves as the ICommonParamProvider
 * registered by register2, giving the current core's version and API version.
 */
package com.velrilio.sdk.host.internal;

import android.os.Process;

import com.velrilio.sdk.common.registry.Hub;
import com.velrilio.sdk.core.api.IWindMillSDK;
import com.velrilio.sdk.host.ICommonParamProvider;
import com.velrilio.sdk.host.ICore;
import com.velrilio.sdk.host.PluginManager;
import com.velrilio.sdk.release.CoreVersion;
import com.velrilio.sdk.release.SdkInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 热更新数据上报。
 */
public final class PointHelper implements ICommonParamProvider {

    public static final String HOT_UPDATE_REQUEST_EVENT = "hot_update_request";
    public static final String HOT_UPDATE_RESPOND_EVENT = "hot_update_respond";
    public static final String HOT_UPDATE_DOWNLOAD_START_EVENT = "hot_update_download_start";
    public static final String HOT_UPDATE_DOWNLOAD_COMPLETE_EVENT = "hot_update_download_complete";
    public static final String HOT_UPDATE_DOWNLOAD_FAIL_EVENT = "hot_update_download_fail";
    public static final String HOT_UPDATE_DELETE_EVENT = "hot_update_delete";
    public static final String HOT_UPDATE_ROLLBACK_EVENT = "hot_update_rollback";

    public static final String P_SESSION_ID_KEY = "p_session_id";
    public static final String SDK_PKG_NAME_KEY = "sdk_pkg_name";
    public static final String SDK_VERSION_KEY = "sdk_version";
    public static final String API_VERSION_KEY = "api_version";
    public static final String INNER_CORE_VERSION_KEY = "inner_core_version";
    public static final String CURRENT_CORE_VERSION_KEY = "current_core_version";

    public IWindMillSDK sdk;

    public Map<String, String> commonParams;

    public long threadId;

    public PointHelper() {
        // Records the id of the thread that first touched the holder class.
        threadId = Process.myTid();
    }

    public static PointHelper getInstance() {
        return PointHelperHolder.getInstance();
    }

    public static final class PointHelperHolder {
        public static final PointHelper INSTANCE = new PointHelper();

        public static PointHelper getInstance() {
            return INSTANCE;
        }
    }

    public void register2() {
        // Filling the cache before registering means Hub callers see values from the cores known
        // at this point.
        getCommonParams(); // 提前缓存一下
        Hub.getService().register(ICommonParamProvider.class, this);
    }

    public void report(String event, ExtraListener listener) {
        ICore core = PluginManager.SingletonHolder.getInstance().getCore();
        if (null != core) {
            // A listener that throws or returns null still yields an event with only the common
            // parameters. Its exception is swallowed.
            Map<String, String> map = null;
            if (null != listener) {
                try {
                    map = listener.getExtra();
                } catch (Throwable t) {
                }
            }
            if (null == map) {
                map = new HashMap<>();
            }
            // Common keys are written last, so they overwrite any listener value under the same
            // key. The listener's own map is modified in place.
            map.putAll(getCommonParams());
            core.report(event, map);
        }
    }

    @Override
    public String getPv() {
        // Reads the current core on every call, unlike the cached common parameters.
        return CoreManager.CoreManagerHolder.getInstance().getCurrentCore().version;
    }

    @Override
    public String getAv() {
        return CoreManager.CoreManagerHolder.getInstance().getCurrentCore().apiVersion;
    }

    @Override
    public synchronized Map<String, String> getCommonParams() {
        if (null == commonParams) {
            commonParams = new HashMap<>();
        }

        if (commonParams.isEmpty()) {
            commonParams.put(SDK_PKG_NAME_KEY, SdkInfo.SdkInfoHolder.INSTANCE.getSdkPackageName());
            //默认上报内部核心的版本号
            CoreVersion p = CoreManager.CoreManagerHolder.getInstance().getInnerCore();
            if (p != null) {
                commonParams.put(API_VERSION_KEY, p.apiVersion);
                commonParams.put(INNER_CORE_VERSION_KEY, p.version);
            }

            CoreVersion pk = CoreManager.CoreManagerHolder.INSTANCE.getCurrentCore();
            if (pk != null) {
                commonParams.put(CURRENT_CORE_VERSION_KEY, pk.version);
            }

        }

        return commonParams;
    }


    public interface ExtraListener {
        Map<String, String> getExtra();
    }
}
