/*
 * Serves as the callback for X5 kernel initialization and logs both phases under one tag. Once the
 * core is ready, it walks a chain of reflective calls into the TBS classes: get an instance, check
 * a Boolean flag, reach the core object and its class loader, then load the install receiver
 * factory and set its field d to true. A null at any step returns quietly with no further log. A
 * flag that is not TRUE logs a warning and returns. Any exception is captured as a ResultFailure
 * and logged at ERROR level instead of propagating.
 */
package unnamed;

import kotlin.Unit;

import com.tencent.smtt.sdk.QbSdk;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * X5 内核初始化回调。
 */
public final class WebKernelInitializer implements QbSdk.PreInitCallback {
    @Override
    public final void onCoreInitFinished() {
        LogLevel level = LogLevel.INFO;
        ArrayList loggers = Quill.sinksFor(level, "BrivelixWebKernelInitializer");
        // An empty sink list for this level and tag means nothing would be recorded, so dispatch
        // is skipped.
        if (!loggers.isEmpty()) {
            Quill.dispatch(loggers, level, "BrivelixWebKernelInitializer", null, "X5 core init finished.");
        }
        AtomicBoolean applied = X5KernelInstaller.privacyApplied;
        Object result;
        try {
            // Class.forName looks up the SDK class from this class's loader. The factory class
            // further down is instead loaded through the class loader taken from the core object.
            Object instance = Class.forName("com.tencent.smtt.sdk.u").getMethod("a", null).invoke(null, null);
            if (instance == null) {
                return;
            }
            Object enabledValue = instance.getClass().getMethod("b", null).invoke(instance, null);
            Boolean enabled;
            if (enabledValue instanceof Boolean) {
                enabled = (Boolean) enabledValue;
            } else {
                enabled = null;
            }
            // A null or non-Boolean result is treated like false. Only Boolean.TRUE continues to
            // the hook; anything else warns and returns.
            if (enabled != null ? !enabled.booleanValue() : true) {
                LogLevel warnLevel = LogLevel.WARN;
                ArrayList warnLoggers = Quill.sinksFor(warnLevel, "BrivelixWebKernelInitializer");
                if (warnLoggers.isEmpty()) {
                    return;
                }
                Quill.dispatch(warnLoggers, warnLevel, "BrivelixWebKernelInitializer", null,
                        "TBS engine is disabled, skip install receiver hook.");
                return;
            }
            Object coreHolder = instance.getClass().getMethod("c", null).invoke(instance, null);
            if (coreHolder == null) {
                return;
            }
            Object core = coreHolder.getClass().getMethod("b", null).invoke(coreHolder, null);
            if (core == null) {
                return;
            }
            Object loaderValue = core.getClass().getMethod("getClassLoader", null).invoke(core, null);
            ClassLoader loader;
            if (loaderValue instanceof ClassLoader) {
                loader = (ClassLoader) loaderValue;
            } else {
                loader = null;
            }
            // Without that loader the factory class cannot be looked up, so the method stops here
            // without logging.
            if (loader == null) {
                return;
            }
            // 通过反射将 TBS InstallReceiverFactory 单例的字段 d 置为 true
            Class<?> factoryClass = loader.loadClass("com.tencent.tbs.common.ugInterface.InstallReceiverFactory$a");
            Object factory = factoryClass.getDeclaredMethod("a", null).invoke(null, null);
            if (factory == null) {
                return;
            }
            // getDeclaredField finds d only if it is declared on factoryClass itself.
            // setAccessible lets the write go through even if the field is not public.
            Field declaredField = factoryClass.getDeclaredField("d");
            declaredField.setAccessible(true);
            declaredField.set(factory, Boolean.TRUE);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        // result is Unit only when every reflective step ran to the end; the early returns never
        // reach this point.
        if (!(result instanceof ResultFailure)) {
            ArrayList infoLoggers = Quill.sinksFor(level, "BrivelixWebKernelInitializer");
            if (!infoLoggers.isEmpty()) {
                Quill.dispatch(infoLoggers, level, "BrivelixWebKernelInitializer", null, "TBS install receiver hook applied.");
            }
        }
        // exceptionOrNull gives the captured Throwable for a ResultFailure and null for Unit. As a
        // result, at most one of the success and error messages is written.
        Throwable error = ResultHelper.exceptionOrNull(result);
        if (error != null) {
            LogLevel errorLevel = LogLevel.ERROR;
            ArrayList errorLoggers = Quill.sinksFor(errorLevel, "BrivelixWebKernelInitializer");
            if (!errorLoggers.isEmpty()) {
                Quill.dispatch(errorLoggers, errorLevel, "BrivelixWebKernelInitializer", error,
                        "Failed to hook TBS install receiver.");
            }
        }
    }

    @Override
    public final void onViewInitFinished(boolean isX5Core) {
        LogLevel level = LogLevel.INFO;
        ArrayList loggers = Quill.sinksFor(level, "BrivelixWebKernelInitializer");
        // Returning early when no INFO sink exists skips building the message text.
        if (loggers.isEmpty()) {
            return;
        }
        String text;
        // Building the text inside try means a failure while formatting is logged as a supplier
        // failure instead of escaping the callback.
        try {
            text = "X5 view init finished, isX5Core=" + isX5Core + ".";
        } catch (Throwable e) {
            Quill.dispatch(loggers, level, "BrivelixWebKernelInitializer", e, "Quill message supplier failed.");
            return;
        }
        Quill.dispatch(loggers, level, "BrivelixWebKernelInitializer", null, text);
    }
}
