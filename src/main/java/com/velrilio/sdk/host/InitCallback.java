/*
 * Turns the result of loading the core plugin into the SDK-level result for the host's callback. A
 * failure goes straight through. A success marks the Athena instance initialized, registers
 * PointHelper in Hub as the common-parameter provider, writes two timestamps to the config and
 * passes the core's IWindMillSDK upward. A null core and a null SDK are both reported as
 * TBError.ERROR_TOBID_INIT.
 */
package com.velrilio.sdk.host;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.common.function.Result;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.registry.Hub;
import com.velrilio.sdk.core.api.IWMSDKConfig;
import com.velrilio.sdk.core.api.IWindMillSDK;
import com.velrilio.sdk.host.internal.CrashHandler;
import com.velrilio.sdk.host.internal.PointHelper;

/**
 * 插件初始化结果回调。
 * <p>
 * 成功路径依次：
 * <ol>
 *   <li>标记 {@link Athena} 已初始化，并把 {@link PointHelper} 作为 {@link ICommonParamProvider} 注册到 {@link Hub}。</li>
 *   <li>从 {@link ICore} 取得 {@link IWindMillSDK}，把时间戳写入 {@link IWMSDKConfig} 后回调上层。</li>
 *   <li>记录 {@link CrashHandler.Stage#INIT_DONE} 阶段。</li>
 * </ol>
 * 失败路径仅向上层回调透传 {@link WindMillError}。
 */
public class InitCallback implements com.velrilio.sdk.common.function.Result<com.velrilio.sdk.host.ICore, com.velrilio.sdk.WindMillError> {

    /**
     * Raw Result from the host; it may be null, and then both outcomes are dropped and no
     * timestamps are written to config.
     */
    public final Result callback;

    public final IWMSDKConfig config;

    public final Athena athena;

    /** 初始化开始时间戳（ms），用于输出初始化耗时日志。 */
    public final long startTime;

    public InitCallback(Athena athena, Result callback, IWMSDKConfig config, long startTime) {
        this.athena = athena;
        this.callback = callback;
        this.config = config;
        this.startTime = startTime;
    }

    @Override
    public void onFail(WindMillError error) {
        if (callback != null) {
            callback.onFail(error);
        }
    }

    @Override
    public void onSuccess(ICore core) {
        // This is set first, before any null check, so the instance counts as initialized even
        // when the core below turns out to be null.
        Athena.initializedFlag(athena).set(true);

        // 获取公共参数并注册到 Hub
        PointHelper pointHelper = PointHelper.PointHelperHolder.getInstance();
        pointHelper.getCommonParams();
        Hub.getService().register(ICommonParamProvider.class, pointHelper);

        if (callback != null) {
            // lt is stamped before the null-core check, so it is set on both paths; it is only
            // stamped when a callback exists.
            long lt = System.currentTimeMillis();
            config.setLt(lt);

            // This early return also skips the INIT_DONE crash record at the end of the method,
            // which the null-SDK branch still reaches.
            if (core == null) {
                LogFactory.getLogger().e("Athena", () -> InitCallback.coreIsNullMessage());
                callback.onFail(TBError.ERROR_TOBID_INIT);
                return;
            }

            IWindMillSDK sdk = core.getWMSdk();
            // it is taken after getWMSdk returns, so the gap between lt and it spans that call.
            long it = System.currentTimeMillis();
            config.setIt(it);
            // The elapsed value is worked out when the message is built, as the current time minus
            // startTime; e.g. start 1000 and now 1350 logs 350.
            LogFactory.getLogger().i("Athena", () -> initTimeMessage(startTime));

            if (sdk == null) {
                LogFactory.getLogger().e("Athena", () -> InitCallback.coreNullMessage());
                callback.onFail(TBError.ERROR_TOBID_INIT);
            } else {
                callback.onSuccess(sdk);
            }
        }
        // Reached on success, on a null SDK and when callback is null, but not after a null core.
        CrashHandler.CrashHandlerHolder.getInstance().setRecord(new CrashHandler.CrashRecord(CrashHandler.Stage.INIT_DONE, null, null));
    }

    private static String initTimeMessage(long startTime) {
        return "Athena:init time: " + (System.currentTimeMillis() - startTime);
    }

    private static String coreIsNullMessage() {
        return "Athena:init; core is null";
    }

    private static String coreNullMessage() {
        return "Athena:init; core.getWMSdk() return null";
    }

}
