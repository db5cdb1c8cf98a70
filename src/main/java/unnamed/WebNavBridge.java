/*
 * Routes navigation requests from a NetworkBridge onto the Android main thread. register binds
 * seven method names to DeepLinkResolver instances, each with its own index. navigate checks a
 * parsed target: data-carrying types go to NavigationTask, singleton targets go to
 * NavBridgeAction, and invalid or unsupported paths become 4001 responses. runOnMainThread runs a
 * block inline on the main thread, or posts it and waits up to two seconds, so a stalled main
 * thread produces a failure response rather than a hang. Another helper looks up a ThemeAware
 * capability and, when ThemeAware.isThemeActive is false, launches a coroutine on the activity's
 * lifecycle scope.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

/**
 * 本地导航 bridge 实现。
 */
public final class WebNavBridge implements BridgeModule {
    /**
     * Static and shared by every instance; runOnMainThread posts its tasks here.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 确保用户已授权，未授权时启动授权流程。
     *
     * @param activity 宿主 Activity
     * @return 是否已授权
     */
    public static boolean ensureAuthorized(Activity activity) {
        Object result;
        try {
            // The lookup and the cast both sit inside try, so any exception from either is treated
            // the same as a missing capability.
            result = (ThemeAware) AsterManager.typeImage.getCapability(ThemeAware.class);
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        ThemeAware capability = (ThemeAware) (result instanceof ResultFailure ? null : result);
        if (capability == null) {
            LogLevel level = LogLevel.WARN;
            ArrayList loggers = Quill.sinksFor(level, "BrivelixNavBridge");
            if (!loggers.isEmpty()) {
                Quill.dispatch(loggers, level, "BrivelixNavBridge", null, "AuthCapability is unavailable.");
            }
            return false;
        }
        // isThemeActive is called statically, so the capability instance is needed only for the
        // null check above and for launchAuthFlow.
        if (ThemeAware.isThemeActive()) {
            return true;
        }
        // Still returns false after launching the flow, because the coroutine continues
        // asynchronously and the state has not changed yet.
        launchAuthFlow(activity, capability);
        return false;
    }

    /**
     * 启动授权流程。
     *
     * @param activity 宿主 Activity
     * @param capability 授权能力
     * @return 是否已启动
     */
    public static boolean launchAuthFlow(Activity activity, ThemeAware capability) {
        LifecycleOwner owner;
        // Only an activity that is a LifecycleOwner can supply the scope. A coroutine in that
        // scope is cancelled when the owner's lifecycle is destroyed.
        if (activity instanceof LifecycleOwner) {
            owner = (LifecycleOwner) activity;
        } else {
            owner = null;
        }
        if (owner == null) {
            return false;
        }
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, null,
                new CoroutineBlock(capability, activity, null, 9), 3);
        return true;
    }

    // 在主线程执行，非主线程时最多等待 2 秒
    public static ApiResponse2 runOnMainThread(Function0 block) {
        // When already on the main thread the block runs inline, because waiting on the latch here
        // would block the only thread that could run the posted task.
        if (ObjectUtils.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            return (ApiResponse2) block.invoke();
        }
        AtomicReference resultRef = new AtomicReference<>();
        CountDownLatch latch = new CountDownLatch(1);
        // The runnable is handed the result reference, the block and the latch; this thread then
        // waits on the latch and reads the reference.
        IndexedRunnable task = new IndexedRunnable(3, resultRef, block, latch);
        // Handler.post returns false when the message cannot be queued, for example while the main
        // looper is quitting. In that case the block will never run, so the method fails at once
        // instead of waiting.
        if (!mainHandler.post(task)) {
            return new ApiResponse2(4001, null, "web container unavailable");
        }
        try {
            // Waits at most 2000 ms. A timeout and a null result both give the same navigation
            // failed response, and after a timeout the posted block can still run later on the
            // main thread.
            if (latch.await(2000L, TimeUnit.MILLISECONDS)) {
                ApiResponse2 response = (ApiResponse2) resultRef.get();
                return response == null ? new ApiResponse2(4001, null, "navigation failed") : response;
            }
            return new ApiResponse2(4001, null, "navigation failed");
        } catch (InterruptedException error) {
            // Restores the interrupt flag so code further up the stack can still see the
            // interruption.
            Thread.currentThread().interrupt();
            return new ApiResponse2(4001, null, "navigation failed");
        }
    }

    public static ApiResponse2 failureResult(String message) {
        LogLevel level = LogLevel.WARN;
        ArrayList loggers = Quill.sinksFor(level, "BrivelixNavBridge");
        logging: {
            if (!loggers.isEmpty()) {
                String text;
                try {
                    // A null message makes concat throw. That is caught and logged as a supplier
                    // failure, and the 4001 response is still returned with the null message.
                    text = "Web navigation bridge failed: ".concat(message);
                } catch (Throwable e) {
                    Quill.dispatch(loggers, level, "BrivelixNavBridge", e, "Quill message supplier failed.");
                    break logging;
                }
                Quill.dispatch(loggers, level, "BrivelixNavBridge", null, text);
            }
        }
        // Every failure from this class uses code 4001 with null data, and the message is both
        // logged and returned.
        return new ApiResponse2(4001, null, message);
    }

    public static ApiResponse2 successResult() {
        Boolean data = Boolean.TRUE;
        // Success is code 0 with data TRUE and the message ok.
        return new ApiResponse2(0, data, "ok");
    }

    public static ApiResponse2 startAppPage(Activity activity, Intent intent, String page) {
        // A finishing or destroyed activity is not asked to start anything and gets the web
        // container unavailable failure.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Object result;
            try {
                activity.startActivity(intent);
                // successResult is reached only if startActivity returned normally. An
                // ActivityNotFoundException, for example, takes the failure branch instead.
                result = successResult();
            } catch (Throwable e) {
                result = new ResultFailure(e);
            }
            Throwable error = ResultHelper.exceptionOrNull(result);
            if (error != null) {
                LogLevel level = LogLevel.WARN;
                ArrayList loggers = Quill.sinksFor(level, "BrivelixNavBridge");
                logging: {
                    if (!loggers.isEmpty()) {
                        String text;
                        try {
                            text = "Open app page failed, page=" + page + ".";
                        } catch (Throwable supplierError) {
                            // If building the log text throws, the original startActivity error is
                            // attached as suppressed to that supplier error, so both appear in one
                            // log entry.
                            Quill.addSuppressed(supplierError, error);
                            Quill.dispatch(loggers, level, "BrivelixNavBridge", supplierError,
                                    "Quill message supplier failed. Original throwable is attached as suppressed.");
                            break logging;
                        }
                        Quill.dispatch(loggers, level, "BrivelixNavBridge", error, text);
                    }
                }
                // The caller receives only the generic navigation failed message; the page name
                // and the exception go to the log alone.
                result = failureResult("navigation failed");
            }
            return (ApiResponse2) result;
        }
        return failureResult("web container unavailable");
    }

    @Override
    public final void register(NetworkBridge bridge) {
        // Only navigateToAppPage carries a version (1.2.0); the six jump methods pass null. Each
        // name keeps its own index from 0 to 6.
        NetworkBridge.registerBridgeMethod(bridge, "jumpToMain", null, new DeepLinkResolver(this, 0), 13);
        NetworkBridge.registerBridgeMethod(bridge, "navigateToAppPage", "1.2.0", new DeepLinkResolver(this, 1), 9);
        NetworkBridge.registerBridgeMethod(bridge, "jumpToArticle", null, new DeepLinkResolver(this, 2), 13);
        NetworkBridge.registerBridgeMethod(bridge, "jumpToVideoArticle", null, new DeepLinkResolver(this, 3), 13);
        NetworkBridge.registerBridgeMethod(bridge, "jumpToVideo", null, new DeepLinkResolver(this, 4), 13);
        NetworkBridge.registerBridgeMethod(bridge, "jumpToVideoCollection", null, new DeepLinkResolver(this, 5), 13);
        NetworkBridge.registerBridgeMethod(bridge, "jumpToCourse", null, new DeepLinkResolver(this, 6), 13);
    }

    public final ApiResponse2 navigate(ActivityWebViewPair pair, ObjectUtils target) {
        LogLevel level = LogLevel.WARN;
        // A null target is answered with an invalid arguments response instead of an exception.
        if (target == null) {
            ArrayList loggers = Quill.sinksFor(level, "BrivelixNavBridge");
            if (!loggers.isEmpty()) {
                Quill.dispatch(loggers, level, "BrivelixNavBridge", null, "Invalid web navigation bridge arguments.");
            }
            return new ApiResponse2(4001, null, "invalid arguments");
        }
        // Targets that carry data are matched with instanceof and run through
        // NavigationTask. The index passed with each type selects its branch, so it must
        // stay tied to that type.
        if (target instanceof MainTabKey) {
            // Each of these branches goes through runOnMainThread, so a caller off the main thread
            // can block for up to two seconds here.
            return runOnMainThread(new NavigationTask(this, pair, target, 1));
        }
        if (target instanceof ContentRequest) {
            return runOnMainThread(new NavigationTask(this, pair, target, 2));
        }
        if (target instanceof AppPage) {
            return runOnMainThread(new NavigationTask(this, pair, target, 3));
        }
        if (target instanceof FeedbackDetailRequest) {
            // FeedbackDetailRequest uses index 0 even though it is checked fourth.
            return runOnMainThread(new NavigationTask(this, pair, target, 0));
        }
        // Targets without data are singletons compared with equals and run through NavBridgeAction.
        if (target.equals(QrScanType.INSTANCE)) {
            return runOnMainThread(new NavBridgeAction(this, pair, 0));
        }
        if (target.equals(LoginDestination.INSTANCE)) {
            return runOnMainThread(new NavBridgeAction(this, pair, 1));
        }
        if (target.equals(CloseAction.INSTANCE)) {
            return runOnMainThread(new NavBridgeAction(this, pair, 2));
        }
        if (target.equals(BackAction.INSTANCE)) {
            return runOnMainThread(new NavBridgeAction(this, pair, 3));
        }
        ApiResponse2 response;
        // Whatever path an InvalidPathResult holds, the response message is always missing
        // feedbackId.
        if (target instanceof InvalidPathResult) {
            ArrayList loggers = Quill.sinksFor(level, "BrivelixNavBridge");
            invalidLogging: {
                if (!loggers.isEmpty()) {
                    String text;
                    try {
                        text = "Invalid web navigation path=" + ((InvalidPathResult) target).path
                                + ", message=missing feedbackId";
                    } catch (Throwable e) {
                        Quill.dispatch(loggers, level, "BrivelixNavBridge", e, "Quill message supplier failed.");
                        break invalidLogging;
                    }
                    Quill.dispatch(loggers, level, "BrivelixNavBridge", null, text);
                }
            }
            response = new ApiResponse2(4001, null, "missing feedbackId");
        } else {
            if (!(target instanceof UnsupportedPath)) {
                Debug.fail();
                return null;
            }
            ArrayList loggers = Quill.sinksFor(level, "BrivelixNavBridge");
            unsupportedLogging: {
                if (!loggers.isEmpty()) {
                    String text;
                    try {
                        // A null path makes concat throw. That is logged as a supplier failure,
                        // and the unsupported path response is still returned.
                        text = "Unsupported web navigation path: ".concat(((UnsupportedPath) target).path);
                    } catch (Throwable e) {
                        Quill.dispatch(loggers, level, "BrivelixNavBridge", e, "Quill message supplier failed.");
                        break unsupportedLogging;
                    }
                    Quill.dispatch(loggers, level, "BrivelixNavBridge", null, text);
                }
            }
            response = new ApiResponse2(4001, null, "unsupported path");
        }
        return response;
    }
}
