/*
 * Process-wide singleton that runs SDK startup once and hands out plugin adapters and the core
 * after startup has finished. Building the instance registers it in Hub as IAthena. init checks
 * the context, registers the ad provider, attaches the application, prepares the crash handler,
 * hidden API handling and release config, and then starts PluginManager with an InitCallback.
 * getAdapter and getCore return null while the initialized flag is false, and this class never
 * sets that flag to true itself; initializedFlag exposes the AtomicBoolean so other code can set
 * it.
 */
package com.velrilio.sdk.host;

import android.content.Context;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.common.function.Result;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.registry.Hub;
import com.velrilio.sdk.core.api.IAthena;
import com.velrilio.sdk.core.api.IWMSDKConfig;
import com.velrilio.sdk.core.api.IWindMillSDK;
import com.velrilio.sdk.host.internal.CrashHandler;
import com.velrilio.sdk.release.ApplicationProvider;
import com.velrilio.sdk.release.AthenaEnv;
import com.velrilio.sdk.release.ReleaseConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Athena implements IAthena {

    public static final String TAG = "Athena";

    /**
     * Holder idiom: the JVM creates INSTANCE on first use of the holder class, with class
     * initialization making that creation thread-safe.
     */
    private static final class InstanceHolder {
        private static final Athena INSTANCE = new Athena();

        static Athena get() {
            return INSTANCE;
        }
    }

    public static Athena getInstance() {
        return InstanceHolder.get();
    }

    private IWindMillAdProvider provider;
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Runs once, on the first getInstance, so IAthena is registered in Hub from then on.
     */
    private Athena() {
        Hub.getService().register(IAthena.class, this);
    }

    public static AtomicBoolean initializedFlag(Athena athena) {
        return athena.initialized;
    }

    /**
     * Registering here also makes the provider visible through Hub, not only through getProvider.
     */
    public void setProvider(IWindMillAdProvider provider) {
        this.provider = provider;
        Hub.getService().register(IWindMillAdProvider.class, this.provider);
    }

    @Override
    public IPlugin getAdapter(int channelId) {
        // Callers must handle null until the flag is set, for example when they ask for an adapter
        // before plugin startup has finished.
        if (!initialized.get()) {
            return null;
        }
        return PluginManager.getInstance().getAdapter(channelId);
    }

    @Override
    public ICore getCore() {
        if (!initialized.get()) {
            return null;
        }
        return PluginManager.getInstance().getCore();
    }

    @Override
    public IWindMillAdProvider getProvider() {
        return provider;
    }

    @Override
    public void init(Context context, IWindMillAdProvider sdkProvider, IWMSDKConfig config, Result<IWindMillSDK, WindMillError> callback) {
        // A repeat call after startup returns at once and does not invoke the callback at all.
        if (initialized.get()) {
            return;
        }

        // Fails before setProvider, so a null context leaves the previous provider registration in
        // place.
        if (context == null) {
            LogFactory.getLogger().e(TAG, () -> a());
            if (callback != null) {
                callback.onFail(TBError.ERROR_TOBID_INIT);
            }
            return;
        }

        setProvider(sdkProvider);
        final ApplicationProvider applicationProvider = ApplicationProvider.ApplicationProviderHolder.INSTANCE;
        // The provider is already registered here, so it stays registered in Hub even when the
        // attach fails.
        if (!applicationProvider.attach(context)) {
            LogFactory.getLogger().e(TAG, () -> b());
            if (callback != null) {
                callback.onFail(TBError.ERROR_TOBID_INIT);
            }
            return;
        }

        // Captured just before the startup steps and handed to InitCallback together with the
        // callback and config.
        final long mStartTime = System.currentTimeMillis();

        CrashHandler.getInstance().startInit();
        AthenaEnv.InstanceHolder.INSTANCE.handleHiddenApi();
        ReleaseConfig.InstanceHolder.get().setApplication(applicationProvider.application);
        // Plugin startup reports its outcome through InitCallback; the IAthenaUtil registration
        // below runs right after this call returns.
        PluginManager.getInstance().init(applicationProvider.application, new InitCallback(this, callback, config, mStartTime));

        //注册工具类
        Hub.getService().register(IAthenaUtil.class, new AthenaUtilImpl(this));
    }

    // Log texts; WindowInsetsHandler's log kinds 20 and 21 call them by these names too.
    public static String a() {
        return "Athena:init; context is null";
    }

    public static String b() {
        return "Athena:init; context is illegal";
    }

    @Override
    public boolean isInitialized() {
        return initialized.get();
    }

}
