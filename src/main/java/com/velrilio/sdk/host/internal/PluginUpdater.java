/*
 * Asks a server for a newer SDK core and installs it when the reply passes checks. requestUpdate
 * builds a protobuf UpdateRequest from app, device and core data and queues a FetchRequest. Its
 * deliverResponse checks the offered core against the disabled version, the inner core's
 * versionCode, the API version and a signature over request and reply fields, then re-adds a
 * stored core or starts a DownloadRequest. The download must match the reply's SHA-256 hash before
 * saveCoreFiles stores it and adds it to CoreManager. Each step reports a hot-update event through
 * PointHelper.
 */
package com.velrilio.sdk.host.internal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obbezo.sdk.common.ClientMetadata;
import com.obbezo.sdk.common.models.ModelBuilderCreator;
import com.obbezo.sdk.common.mta.DeviceContext;
import com.obbezo.sdk.common.network.Networking;
import com.obbezo.sdk.common.network.SigmobRequest;
import com.obbezo.sdk.common.utils.SharedPreferencesUtil;
import com.obbezo.volley.DefaultRetryPolicy;
import com.obbezo.volley.NetworkResponse;
import com.obbezo.volley.ParseError;
import com.obbezo.volley.Request;
import com.obbezo.volley.Response;
import com.obbezo.volley.VolleyError;
import com.obbezo.volley.toolbox.HttpHeaderParser;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.registry.Hub;
import com.velrilio.sdk.common.util.FileUtil;
import com.velrilio.sdk.host.IPluginUpdater;
import com.velrilio.sdk.release.ApplicationProvider;
import com.velrilio.sdk.release.CoreVersion;
import com.velrilio.sdk.release.DigestUtil;
import com.velrilio.sdk.release.SdkInfo;
import com.velrilio.sdk.release.SemanticVersion;
import com.velrilio.sdk.release.SignUtil;
import com.velrilio.sdk.release.UpdateRequest;
import com.velrilio.sdk.release.UpdateResponse;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class PluginUpdater implements IPluginUpdater {

    /**
     * CrashHandler stores the version of a core that crashed while loading under this preference
     * key.
     */
    public static final String DISABLE_VERSION_KEY = "disable_version";
    /**
     * The what-code sent to the RetryHandler when no request queue exists yet.
     */
    public static final int MSG_RETRY = 17;
    /**
     * Serves as the retry delay and as the initial socket timeout of both request types.
     */
    public static final int TIMEOUT_MS = 5000;

    /**
     * Supplies the device, network and id models for the request. requestUpdate waits until this
     * is set.
     */
    public volatile DeviceContext deviceContext;
    public volatile String originUrl;
    /** The key the host trusts for update replies (Base64 X.509); the reply's own key is not. Unset, no update passes. */
    public volatile String publicKey;

    public Handler handler;
    public Runnable retryRunnable;

    public PluginUpdater() {

        // Registering here makes the singleton reachable through the Hub as soon as the holder
        // class loads.
        Hub.getService().register(IPluginUpdater.class, this);
    }

    public static PluginUpdater getInstance() {
        return PluginUpdaterHolder.getInstance();
    }

    public static final class PluginUpdaterHolder {
        public static final PluginUpdater INSTANCE = new PluginUpdater();

        public static PluginUpdater getInstance() {
            return INSTANCE;
        }
    }


    @Override
    public void setDeviceContext(Object object) {
        // Anything that is not a DeviceContext, including null, falls back to a HostDeviceContext
        // bound to this updater.
        if (object instanceof DeviceContext) {
            deviceContext = (DeviceContext) object;
        } else {
            deviceContext = new HostDeviceContext(this);
        }
    }

    @Override
    public void setOriginUrl(String url) {
        originUrl = url;
    }

    /**
     * Schedules a delayed update request.
     */
    public void scheduleRetry() {
        // Created once on the main looper, so the retry runnable and requestUpdate run on the main
        // thread.
        if (null == handler) handler = new RetryHandler(this, Looper.getMainLooper());

        // The runnable is stored so that requestUpdate can repost it while prerequisites are
        // missing. Each scheduleRetry call posts one more run.
        handler.postDelayed(retryRunnable = this::requestUpdate, TIMEOUT_MS);
    }

    public final void requestUpdate() {
        // Without a URL or device context nothing is built, and the same runnable is reposted.
        // This polls every TIMEOUT_MS until both are set.
        if (TextUtils.isEmpty(originUrl) || null == deviceContext) {
            handler.postDelayed(retryRunnable, TIMEOUT_MS);

            return;
        }

        CoreVersion p = CoreManager.CoreManagerHolder.getInstance().getCurrentCore();
        UpdateRequest.Builder builder = new UpdateRequest.Builder();
        builder.appPackage = ApplicationProvider.ApplicationProviderHolder.INSTANCE.application.getPackageName();
        SdkInfo info = SdkInfo.SdkInfoHolder.INSTANCE;
        builder.sdkPackage = info.getSdkPackageName();
        builder.sdkVersion = info.getSdkVersion();
        // deliverResponse demands this same literal as the offered core's apiVersion. This request
        // value also enters the signed string under key av.
        builder.apiVersion = "1.1.4";
        builder.innerCoreVersion = CoreManager.CoreManagerHolder.INSTANCE.getInnerCore().version;
        builder.innerCoreCode = CoreManager.CoreManagerHolder.INSTANCE.getInnerCore().versionCode;
        builder.currentCoreVersion = p.version;
        builder.currentCoreCode = p.versionCode;
        builder = builder.coreVersions(CoreManager.CoreManagerHolder.INSTANCE.getCoreVersions());
        builder.app = ModelBuilderCreator.createApp().build();
        builder.device = ModelBuilderCreator.createDevice(deviceContext).build();
        builder.network = ModelBuilderCreator.createNetwork(deviceContext).build();
        builder.deviceId = ModelBuilderCreator.createDeviceId(deviceContext).build();
        // A non-numeric version segment makes parseVersion throw here, before anything is queued.
        builder.currentSemanticVersion = parseVersion(p.version);
        builder.appId = info.getAppId();
        builder.userId = ClientMetadata.getUserId();
        builder.channelId = info.getChannelId();
        // The timestamp enters the signed string under key l, which ties a reply's signature to
        // this request.
        builder.timestamp = String.valueOf(System.currentTimeMillis());
        UpdateRequest request = builder.build();

        // fetchListener only logs. FetchRequest.deliverError sends the error report.
        FetchRequest fetchRequest = new FetchRequest(originUrl, Request.Method.POST, fetchListener);
        // getBody encodes this query, and the signature check reads it. It must therefore be set
        // before the request runs.
        fetchRequest.query = request;
        if (null != Networking.getCommonRequestQueue()) {
            PointHelper.PointHelperHolder.getInstance().report(PointHelper.HOT_UPDATE_REQUEST_EVENT, () -> {
                Map<String, String> data = new HashMap<>();
                data.put("core_version_list", CoreManager.join(CoreManager.CoreManagerHolder.getInstance().getCoreVersions(), ","));

                return data;
            });
            Networking.getCommonRequestQueue().add(fetchRequest);
            // CoreManager is told an update was requested only once the request is actually
            // queued.
            CoreManager.CoreManagerHolder.INSTANCE.markUpdateRequested();
        } else {
            // With no queue, the retry goes through MSG_RETRY to the RetryHandler instead of
            // retryRunnable.
            handler.sendEmptyMessageDelayed(MSG_RETRY, TIMEOUT_MS);
        }
    }

    /**
     * Splits on dots and fills up to four numbers, leaving missing parts at 0 and ignoring any
     * past the fourth. Example: "3.2.1" gives major 3, minor 2, revision 1 and build 0. An empty
     * or non-numeric part throws NumberFormatException.
     */
    public final SemanticVersion parseVersion(String v) {
        String[] tokens = v.split("\\.");
        int major = 0, minor = 0, revision = 0, build = 0;
        if (tokens.length >= 1) major = Integer.parseInt(tokens[0]);
        if (tokens.length >= 2) minor = Integer.parseInt(tokens[1]);
        if (tokens.length >= 3) revision = Integer.parseInt(tokens[2]);
        if (tokens.length >= 4) build = Integer.parseInt(tokens[3]);
        SemanticVersion.Builder builder = new SemanticVersion.Builder();
        builder.major = major;
        builder.minor = minor;
        builder.revision = revision;
        builder.buildNumber = build;
        builder.name = v;
        return builder.build();
    }


    @SuppressWarnings("rawtypes")
    public class FetchRequest extends SigmobRequest<UpdateResponse> {

        public UpdateRequest query;

        public FetchRequest(String url, int method, Response.ErrorListener listener) {
            super(url, method, listener);

            // Two retries with a backoff multiplier of 0, so each try keeps the same 5000 ms
            // timeout.
            setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 2, 0.0F));
            setShouldCache(false);
        }

        @Override
        public com.obbezo.volley.Response<UpdateResponse> parseNetworkResponse(NetworkResponse response) {
            try {
                // A body that fails to decode becomes a ParseError and ends in deliverError.
                UpdateResponse t = UpdateResponse.ADAPTER.decode(response.data);
                return Response.success(t, HttpHeaderParser.parseCacheHeaders(response));
            } catch (IOException e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        public void deliverResponse(UpdateResponse response) {
            // The reported response code sums up the outcome: 1 means a download started, 2 a
            // stored core was re-added, 3 the signature failed, 4 the core or URL was missing, 5
            // the version is disabled and 6 the version or API did not match.
            if (null != response) {
                Map<String, String> data = new HashMap<>();
                if (null != response.core && null != response.url) {
                    data.put("new_core_version", response.core.version);
                    data.put("new_core_size", String.valueOf(response.core.size));
                    data.put("new_core_hash", response.core.hash);
                    String disableVersion = getDisableVersion();
                    // A version saved by CrashHandler is skipped even when the server offers it
                    // again.
                    if (!TextUtils.isEmpty(disableVersion) && disableVersion.equals(response.core.version)) {
                        LogFactory.getLogger().w("Athena", () -> formatDisableMessage(disableVersion));
                        data.put("response", "5");
                    } else {
                        CoreVersion p = CoreManager.CoreManagerHolder.getInstance().getInnerCore();
                        // Only a versionCode strictly above the inner core's qualifies, so an
                        // equal or lower one gets code 6.
                        if (response.core.versionCode > p.versionCode) {
                            // 比基础核心高满足条件
                            if ("1.1.4".equals(response.core.apiVersion)) {
                                // Verified with this host's publicKey, not with any key carried in
                                // the reply.
                                boolean check = signFetchParams(response, query);
                                if (check) {
                                    // A version already on disk is not downloaded again, and
                                    // addCore registers it.
                                    if (CoreManager.CoreManagerHolder.INSTANCE.hasCore(response.core.version)) {
                                        data.put("response", "2");
                                        CoreManager.CoreManagerHolder.INSTANCE.addCore(response.core);
                                    } else {
                                        data.put("response", "1");
                                        startDownload(response.url, response.core);
                                    }
                                } else {
                                    data.put("response", "3");
                                }
                            } else {
                                LogFactory.getLogger().w("Athena", () -> formatVersionMismatch(response, p));
                                data.put("response", "6");
                            }
                        } else {
                            LogFactory.getLogger().w("Athena", () -> formatVersionMismatch(response, p));
                            data.put("response", "6");
                        }
                    }
                } else {
                    data.put("response", "4");
                }

                data.put("core_version_list", CoreManager.join(CoreManager.CoreManagerHolder.getInstance().getCoreVersions(), ","));
                PointHelper.PointHelperHolder.getInstance().report(PointHelper.HOT_UPDATE_RESPOND_EVENT, () -> data);

                CoreVersion coreP = null;
                if (response.core != null) {
                    coreP = response.core;
                }
                // Runs whether or not the core was accepted above, and passes 0 as the version
                // code when the reply has no core.
                CoreManager.CoreManagerHolder.INSTANCE.handleUpdateResponse(response.state, response.payload, coreP == null ? 0 : coreP.versionCode);

            } else {
                PointHelper.PointHelperHolder.getInstance().report(PointHelper.HOT_UPDATE_RESPOND_EVENT, () -> {
                    Map<String, String> data = new HashMap<>();
                    data.put("response", "0");
                    data.put("error_msg", "response is null");
                    data.put("core_version_list", CoreManager.join(CoreManager.CoreManagerHolder.getInstance().getCoreVersions(), ","));

                    return data;
                });
            }
        }

        @Override
        public byte[] getBody() {
            return query.encode();
        }

        @Override
        public void deliverError(VolleyError error) {
            super.deliverError(error);
            // The superclass hands the error to fetchListener for logging, and then the failure is
            // reported with code 0.
            PointHelper.PointHelperHolder.getInstance().report(PointHelper.HOT_UPDATE_RESPOND_EVENT, () -> buildFetchErrorParams(error));
        }

        public void setQuery(UpdateRequest query) {
            this.query = query;
        }

        @Override
        public int compareTo(Request<UpdateResponse> lhs) {
            return super.compareTo(lhs);
        }

        public String getContentType() {
            return "application/x-protobuf";
        }

        private Map<String, String> buildFetchErrorParams(VolleyError error) {
            Map<String, String> data = new HashMap<>();
            data.put("response", "0");
            data.put("error_msg", error.getMessage());
            data.put("core_version_list", CoreManager.join(CoreManager.CoreManagerHolder.getInstance().getCoreVersions(), ","));

            return data;
        }
    }

    /**
     * Builds the string to verify. The TreeMap sorts keys, so the pairs run a, ap, av, cc, ic, l,
     * nc, nh, ns, nt, nu, sp, sv as key=value joined by "&". Request fields, current CoreManager
     * state and reply core fields are all covered, so a reply verifies only against this request
     * and this core state.
     */
    public final boolean signFetchParams(UpdateResponse reply, UpdateRequest query) {
        Map<String, String> map = new TreeMap<>();
        map.put("l", query.timestamp);
        map.put("a", query.appId);
        map.put("ap", query.appPackage);
        map.put("sp", query.sdkPackage);
        map.put("sv", query.sdkVersion);
        map.put("av", query.apiVersion);
        // ic and cc are read again from CoreManager at verify time, not taken from the query.
        map.put("ic", String.valueOf(CoreManager.CoreManagerHolder.getInstance().getInnerCore().versionCode));
        map.put("cc", String.valueOf(CoreManager.CoreManagerHolder.INSTANCE.getCurrentCore().versionCode));
        // URLEncoder.encode without a charset uses the platform default encoding.
        map.put("nu", URLEncoder.encode(reply.url));
        map.put("nt", String.valueOf(reply.core.coreType));
        map.put("nc", String.valueOf(reply.core.versionCode));
        map.put("nh", reply.core.hash);
        map.put("ns", String.valueOf(reply.core.size));
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        // The substring drops the trailing "&". The map always has 13 entries, so the builder is
        // never empty.
        return SignUtil.verify(builder.substring(0, builder.length() - 1), reply.signature, SignUtil.getPublicKey(publicKey));
    }

    public final void startDownload(String url, CoreVersion core) {
        DownloadRequest downloadRequest = new DownloadRequest(url, core, Request.Method.GET, downloadListener);
        // With no request queue, the download is not queued and no retry is scheduled.
        if (null != Networking.getCommonRequestQueue()) {
            PointHelper.PointHelperHolder.getInstance().report(PointHelper.HOT_UPDATE_DOWNLOAD_START_EVENT, () -> {
                Map<String, String> data = new HashMap<>();
                data.put("new_core_url", URLEncoder.encode(url));
                data.put("core_version_list", CoreManager.join(CoreManager.CoreManagerHolder.getInstance().getCoreVersions(), ","));

                return data;
            });

            Networking.getCommonRequestQueue().add(downloadRequest);
        }
    }

    public class DownloadRequest extends SigmobRequest {

        public long startTime;

        public CoreVersion core;

        public DownloadRequest(String url, CoreVersion core, int method, Response.ErrorListener errorListener) {
            super(url, method, errorListener);
            this.core = core;
            setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 2, 0.0F));
            setShouldCache(false);

            // The complete event reports the time from this construction to a successful save.
            startTime = System.currentTimeMillis();
        }

        @Override
        public Response parseNetworkResponse(NetworkResponse response) {
            String message = null;
            int reason = 0;
            // Reason codes are 1 for a failed save, 2 for a hash mismatch and 3 for a non-200
            // status. Errors reported through deliverError also use 3.
            if (HttpURLConnection.HTTP_OK == response.statusCode) {
                // The body must match the SHA-256 hash from the signed reply before anything is
                // written.
                if (DigestUtil.verify(response.data, DigestUtil.Algorithm.SHA256, core.hash)) {
                    // 存储文件返回错误
                    message = saveCoreFiles(response.data, core);
                    if (TextUtils.isEmpty(message)) {
                        // 下载成功，返回 null
                        long endTime = System.currentTimeMillis();
                        PointHelper.PointHelperHolder.getInstance().report(PointHelper.HOT_UPDATE_DOWNLOAD_COMPLETE_EVENT, () -> buildDownloadReport(endTime));

                        // The null result needs no handling, because deliverResponse ignores it.
                        return Response.success(null, null);
                    } else reason = 1;
                } else {
                    message = "verify sha256 fail";
                    reason = 2;
                }
            } else {
                message = "error response statusCode: " + response.statusCode;
                reason = 3;
            }
            String finalMessage = message;
            int finalReason = reason;
            PointHelper.PointHelperHolder.getInstance().report(PointHelper.HOT_UPDATE_DOWNLOAD_FAIL_EVENT, () -> buildFailParams(finalReason, finalMessage));

            return Response.error(null);
        }

        @Override
        public void deliverResponse(Object response) {
            // ignore
        }

        @Override
        public void deliverError(VolleyError error) {
            super.deliverError(error);
            PointHelper.PointHelperHolder.getInstance().report(PointHelper.HOT_UPDATE_DOWNLOAD_FAIL_EVENT, () -> buildErrorParams(error));
        }

        @Override
        public int compareTo(Object another) {
            return 0;
        }

        public String getContentType() {
            return "application/octet-stream";
        }

        private Map<String, String> buildDownloadReport(long endTime) {
            Map<String, String> data = new HashMap<>();
            data.put("cost_time", String.valueOf(endTime - startTime));
            data.put("new_core_size", String.valueOf(core.size));
            data.put("new_core_hash", core.hash);
            data.put("new_core_version", core.version);
            data.put("core_version_list", CoreManager.join(CoreManager.CoreManagerHolder.getInstance().getCoreVersions(), ","));

            return data;
        }

        private Map<String, String> buildFailParams(int reason, String message) {
            Map<String, String> data = new HashMap<>();
            data.put("reason", String.valueOf(reason));
            if (!TextUtils.isEmpty(message)) {
                data.put("error_message", message);
            }
            data.put("core_version_list", CoreManager.join(CoreManager.CoreManagerHolder.getInstance().getCoreVersions(), ","));

            return data;
        }

        private Map<String, String> buildErrorParams(VolleyError error) {
            // The error may be null, so the message is optional, while the reason is always 3.
            String errorMessage = null;
            if (null != error) {
                errorMessage = error.getMessage();
            }
            Map<String, String> data = new HashMap<>();
            data.put("reason", "3");
            if (!TextUtils.isEmpty(errorMessage)) {
                data.put("error_message", errorMessage);
            }
            data.put("core_version_list", CoreManager.join(CoreManager.CoreManagerHolder.getInstance().getCoreVersions(), ","));

            return data;
        }
    }

    @SuppressWarnings("rawtypes")
    private final Response.ErrorListener fetchListener = error -> logFetchError(error);

    private static String formatFetchError(VolleyError error) {
        return "PluginFetcher:fetch; error: " + error.getMessage();
    }

    private static void logFetchError(VolleyError error) {
        LogFactory.getLogger().d("Athena", () -> formatFetchError(error));
    }

    private static void logFetchFailure(VolleyError error) {
        LogFactory.getLogger().d("Athena", () -> formatDownloadError(error));
    }

    private static String formatDisableMessage(String disableVersion) {
        return "PluginFetcher new version disable: " + disableVersion;
    }

    private static String formatVersionMismatch(UpdateResponse response, CoreVersion p) {
        return String.format("PluginFetcher new version not match: new core: %d, api: %s; base core: %d, api: %s",
                response.core.versionCode, response.core.apiVersion, p.versionCode, "1.1.4");
    }

    private final Response.ErrorListener downloadListener = error -> logFetchFailure(error);

    private static String formatDownloadError(VolleyError error) {
        return "PluginFetcher:download; error: " + error.getMessage();
    }

    /**
     * 将新核心的数据写入到指定目录，写入成功后将相关版本添加到列表文件中。
     *
     * @param data     新核心文件对应的字节流
     * @param metadata 新核心的版本信息
     * @return 两个文件都保存成功，则返回 null，否则返回失败提示；如果任一文件存储失败，则删除两个子文件，不添加到版本列表
     */
    public final String saveCoreFiles(byte[] data, CoreVersion metadata) {
        // Both files share the name from getCoreFileName, one in the core directory and one in the
        // info directory.
        String vn = CoreManager.CoreManagerHolder.getInstance().getCoreFileName(metadata);
        File dataFile = new File(CoreManager.CoreManagerHolder.INSTANCE.getCoreDir(), vn);
        String dataError = FileUtil.writeFileWithError(dataFile.getAbsolutePath(), data, false);
        File metadataFile = new File(CoreManager.CoreManagerHolder.INSTANCE.getCoreInfoDir(), vn);
        // The second write runs even when the first failed, so both errors can be reported.
        String dataError2 = FileUtil.writeFileWithError(metadataFile.getAbsolutePath(), metadata.encode(), false);

        // The core is added only when both writes succeed. Otherwise both files are deleted so no
        // half-saved core remains.
        if (TextUtils.isEmpty(dataError) && TextUtils.isEmpty(dataError2)) {
            CoreManager.CoreManagerHolder.INSTANCE.addCore(metadata);

            return null;
        } else {
            dataFile.delete();
            metadataFile.delete();

            // Joins the two messages with "; " only when both exist. If only the metadata write
            // fails, its message alone is returned.
            return (TextUtils.isEmpty(dataError) ? "" : dataError)
                    + (!TextUtils.isEmpty(dataError) && !TextUtils.isEmpty(dataError2) ? "; " : "")
                    + (TextUtils.isEmpty(dataError2) ? "" : dataError2);
        }
    }

    public void saveDisableVersion(String disableVersion) {
        SharedPreferencesUtil
                .getSharedPreferences(ApplicationProvider.ApplicationProviderHolder.INSTANCE.application, "tobid_sp_p")
                .edit()
                .putString(DISABLE_VERSION_KEY, disableVersion)
                .apply();
    }

    public String getDisableVersion() {
        return SharedPreferencesUtil
                .getSharedPreferences(ApplicationProvider.ApplicationProviderHolder.INSTANCE.application, "tobid_sp_p")
                .getString(DISABLE_VERSION_KEY, null);
    }
}
