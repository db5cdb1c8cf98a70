/*
 * Connects a host to a core packaged as a plugin, with calls going in both directions.
 * loadCoreWrapper reads a class name from the package meta-data under "key_c" and loads it through
 * the plugin's class loader. It instantiates the class, hands it this plugin through i(this) and
 * caches it in coreWrapper. The getWM* getters and getQuickAppCheck fetch objects from that
 * wrapper by integer id and wrap each in a proxy of the requested interface, and report forwards
 * events to it. Calls from the core come back through v(int, Object...), which serves provider
 * data, activity launches and plugin contexts. methodCache backs findCachedMethod, which
 * findCachedMethodFor exposes statically.
 */
package com.velrilio.sdk.release;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.SafeProxy;
import com.velrilio.sdk.core.api.ICoreWrapper;
import com.velrilio.sdk.core.api.IHost;
import com.velrilio.sdk.core.api.IQuickAppCheck;
import com.velrilio.sdk.host.Athena;
import com.velrilio.sdk.host.ICore;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import unnamed.DelegatingCallback;

/**
 * Host-side core plugin implementation.
 */
public final class CorePlugin extends ApkPlugin implements ICore, IHost {
    /**
     * The outer key is the hashCode of the interface Class and the inner key is the hash code of a
     * method name; inner maps are created lazily by findCachedMethod.
     */
    public final Map<Integer, Map<Integer, Method>> methodCache = new HashMap<>();
    /**
     * Stays null until loadCoreWrapper completes i(this) without throwing; while it is null, every
     * getter returns null and report does nothing.
     */
    public ICoreWrapper coreWrapper;

    public CorePlugin(String name, String apkPath, String nativeLibPath, String sdNativeLibPath, ClassLoader classLoader, AssetManager assetManager, Resources resources, PackageInfo packageInfo) {
        super(name, apkPath, nativeLibPath, sdNativeLibPath, classLoader, assetManager, resources, packageInfo);
    }

    @Override
    public com.velrilio.sdk.core.api.ad.splash.IWMSplashAd getWMSplash() {
        // Each getter loads the wrapper on demand, so the first call pays for class loading; a
        // null wrapper, or a null object from v, yields null instead of a proxy.
        ICoreWrapper coreWrapper = loadCoreWrapper();
        return coreWrapper != null
                ? createProxy(com.velrilio.sdk.core.api.ad.splash.IWMSplashAd.class, coreWrapper.v(258))
                : null;
    }

    @Override
    public com.velrilio.sdk.core.api.ad.interstitial.IWMInterstitialAd getWMInterstitial() {
        ICoreWrapper coreWrapper = loadCoreWrapper();
        return coreWrapper != null
                ? createProxy(com.velrilio.sdk.core.api.ad.interstitial.IWMInterstitialAd.class, coreWrapper.v(261))
                : null;
    }

    @Override
    public com.velrilio.sdk.core.api.ad.reward.IWMRewardAd getWMReward() {
        ICoreWrapper coreWrapper = loadCoreWrapper();
        return coreWrapper != null
                ? createProxy(com.velrilio.sdk.core.api.ad.reward.IWMRewardAd.class, coreWrapper.v(260))
                : null;
    }

    @Override
    public com.velrilio.sdk.core.api.ad.banner.IWMBannerAd getWMBanner() {
        ICoreWrapper coreWrapper = loadCoreWrapper();
        return coreWrapper != null
                ? createProxy(com.velrilio.sdk.core.api.ad.banner.IWMBannerAd.class, coreWrapper.v(262))
                : null;
    }

    @Override
    public com.velrilio.sdk.core.api.ad.feed.IWMNativeAd getWMNative() {
        ICoreWrapper coreWrapper = loadCoreWrapper();
        return coreWrapper != null
                ? createProxy(com.velrilio.sdk.core.api.ad.feed.IWMNativeAd.class, coreWrapper.v(259))
                : null;
    }

    @Override
    public IQuickAppCheck getQuickAppCheck() {
        ICoreWrapper coreWrapper = loadCoreWrapper();
        return coreWrapper != null
                ? createProxy(IQuickAppCheck.class, coreWrapper.v(264))
                : null;
    }

    @Override
    public com.velrilio.sdk.core.api.IWindMillSDK getWMSdk() {
        ICoreWrapper coreWrapper = loadCoreWrapper();
        return coreWrapper != null
                ? createProxy(com.velrilio.sdk.core.api.IWindMillSDK.class, coreWrapper.v(257))
                : null;
    }

    @Override
    public void report(String event, Map<String, String> extras) {
        ICoreWrapper coreWrapper = loadCoreWrapper();
        if (coreWrapper != null) {
            // The return value of v is ignored, and events reported before the wrapper loads are
            // dropped.
            coreWrapper.v(263, event, extras);
        }
    }

    @Override
    public Object v(int methodId, Object... args) {
        // Unknown ids fall to default and return null.
        switch (methodId) {
            case 513:
                // Returns the provider as is, which may be null.
                return Athena.getInstance().getProvider();
            case 518:
                // Ids 518, 517 and 519 fall back to an empty string when no provider is set, so
                // callers never receive null from these branches.
                return Athena.getInstance().getProvider() != null
                        ? Athena.getInstance().getProvider().getSdkVersion()
                        : "";
            case 517:
                return Athena.getInstance().getProvider() != null
                        ? Athena.getInstance().getProvider().getAppId()
                        : "";
            case 519:
                return Athena.getInstance().getProvider() != null
                        ? Athena.getInstance().getProvider().getPackageName()
                        : "";
            case 520:
                // args: context, two intent strings, intent flag, extras bundle, intent flags
                if (args != null && args.length >= 6) {
                    AthenaIntent intent = new AthenaIntent(
                            (String) args[1],
                            (String) args[2],
                            (boolean) args[3]);
                    Bundle extras = (Bundle) args[4];
                    if (extras != null) intent.putExtras(extras);
                    // Flags are optional: null or any non-Integer value is skipped.
                    Object flags = args[5];
                    if (flags instanceof Integer) intent.addFlags((int) flags);
                    AthenaContext.startActivity((Context) args[0], intent);
                }
                return null;
            case 514:
                // args: context, two intent strings, intent flag
                if (args != null && args.length >= 4) {
                    AthenaContext.startActivity((Context) args[0], new AthenaIntent(
                            (String) args[1],
                            (String) args[2],
                            (boolean) args[3]));
                }
                return null;
            case 515:
                // Returns Boolean false when no context is passed.
                return args != null && args.length >= 1 && ActivityRegistry.isRegistered((Context) args[0]);
            case 516:
                // Two arguments map the context through the cache. One argument returns args[0]
                // unchanged, and none returns null; for example, args = {ctx} yields ctx.
                return args != null && args.length >= 2
                        ? PluginContextCache.PluginContextCacheHolder.getInstance().getPluginContext((Context) args[0], (String) args[1])
                        : (args != null && args.length >= 1 ? args[0] : null);
            case 521:
                // Needs three arguments; args[2] is unboxed to int, and the last parameter of
                // create is always passed null.
                return args != null && args.length >= 3
                        ? PluginContextFactory.create((Context) args[0], (String) args[1], (int) args[2], null)
                        : null;
            default:
                return null;
        }
    }

    public final ICoreWrapper loadCoreWrapper() {
        if (coreWrapper != null) {
            return coreWrapper;
        }

        PackageInfo packageInfo = this.packageInfo;
        // Missing package info or meta-data returns null without caching anything, so a later call
        // tries again.
        if (packageInfo == null || packageInfo.applicationInfo == null || packageInfo.applicationInfo.metaData == null) {
            return coreWrapper;
        }
        String wrapperClassName = packageInfo.applicationInfo.metaData.getString("key_c");
        if (wrapperClassName == null) {
            return coreWrapper;
        }

        try {
            // initialize is false, so static initializers run only when newInstance first touches
            // the class.
            Class<?> wrapperClass = Class.forName(wrapperClassName, false, classLoader);
            // A class that does not implement ICoreWrapper returns null without any log entry.
            if (!ICoreWrapper.class.isAssignableFrom(wrapperClass)) {
                return coreWrapper;
            }
            // newInstance needs an accessible no-arg constructor; failures from it and from i
            // reach the catch below.
            ICoreWrapper wrapper = (ICoreWrapper) wrapperClass.newInstance();
            // The field is set only after i(this) returns. If i throws, the catch logs it and
            // the field stays null, so a later call tries again.
            wrapper.i(this);
            coreWrapper = wrapper;
        } catch (Throwable t) {
            // Catches every Throwable, including linkage errors from Class.forName, and logs it
            // under tag "Athena" with the class name and the throwable.
            LogFactory.getLogger().e("Athena", new DelegatingCallback(26, wrapperClassName, t));
        }
        return coreWrapper;
    }

    public final <T> T createProxy(Class<T> clazz, Object target) {
        // A null target gives null rather than a proxy around nothing.
        if (target == null) {
            return null;
        }
        return SafeProxy.create(clazz, new CoreInvocationHandler(this, clazz, target));
    }

    public final Method findCachedMethod(Class<?> methodOwner, Class<?> targetType, int mappedMethodId, Object[] args) {
        int classKey = methodOwner.hashCode();
        Map<Integer, Method> classCache = methodCache.get(classKey);
        if (classCache == null) {
            classCache = new HashMap<>();
            methodCache.put(classKey, classCache);
        }

        // Only hits are cached, so an id with no match rescans getMethods on every call.
        Method cachedMethod = classCache.get(mappedMethodId);
        if (cachedMethod != null) {
            return cachedMethod;
        }

        // methods are matched by the hash code of their name
        for (Method method : methodOwner.getMethods()) {
            // args is not consulted. Among overloads sharing one name, the first method in
            // getMethods order that the target also declares is cached and reused for all later
            // calls with that id.
            if (method.getName().hashCode() == mappedMethodId) {
                try {
                    // Looked up on targetType, so the cached Method belongs to the implementing
                    // class, not the interface; NoSuchMethodException moves on to the next
                    // candidate.
                    cachedMethod = targetType.getMethod(method.getName(), method.getParameterTypes());
                    classCache.put(mappedMethodId, cachedMethod);
                    return cachedMethod;
                } catch (NoSuchMethodException ignored) {
                }
            }
        }
        // Null when no public method of methodOwner both matches the id and exists on targetType.
        return null;
    }

    public static String describeInstantiationFailure(String wrapperClassName, Throwable throwable) {
        return "CorePlugin: failed to instantiate " + wrapperClassName + ": " + throwable;
    }

    public static Method findCachedMethodFor(CorePlugin plugin, Class<?> methodOwner, Class<?> targetType, int mappedMethodId, Object[] args) {
        // Static pass-through to the instance lookup and its cache.
        return plugin.findCachedMethod(methodOwner, targetType, mappedMethodId, args);
    }
}
