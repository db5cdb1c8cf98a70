/*
 * Lets the app suppress chosen activity launches in its own process and asks the WindMillAd SDK
 * whether an intent opens a quick app. enable() must come first; until it is called, addScheme and
 * registerQuickAppCallback do nothing. Registration reads ActivityThread.sCurrentActivityThread by
 * reflection, wraps its mInstrumentation in an InstrumentationProxy and writes the proxy back.
 * From then on each execStartActivity through that object asks the callback, which is wrapped in
 * QuickAppCallbackWrapper, whether to intercept. If it says yes, the proxy returns null or throws
 * ActivityNotFoundException, depending on the static throw flag; otherwise it reflectively calls
 * the original Instrumentation's matching overload.
 */
package com.brivelix.yuehome.ad.tobid;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.UserHandle;

import com.ft.sdk.garble.utils.TrackLog;
import com.velrilio.sdk.WindMillAd;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class QuickAppManager {

    private static final String ACTIVITY_THREAD_CLASS_NAME = "android.app.ActivityThread";
    private static final String CURRENT_ACTIVITY_THREAD_FIELD_NAME = "sCurrentActivityThread";
    private static final String EXEC_START_ACTIVITY_METHOD_NAME = "execStartActivity";
    private static final String INSTRUMENTATION = "mInstrumentation";
    private static final String TAG = "QuickAppManager";
    /**
     * Set only by enable() and gates addScheme and registerQuickAppCallback; nothing in this class
     * sets it back to false.
     */
    private static boolean isEnable = false;
    /**
     * volatile so that a value written by throwExceptionWhenIntercept() on one thread is seen by
     * proxy reads on another.
     */
    private static volatile boolean throwExceptionWhenIntercept = false;

    private QuickAppManager() {
    }

    /**
     * Before enable() the scheme is dropped, not queued, so a later enable() does not replay it.
     */
    public static void addScheme(String scheme) {
        if (isEnable) {
            WindMillAd.sharedAds().addQuickAppScheme(scheme);
        }
    }

    public static void enable() {
        isEnable = true;
    }

    /**
     * True only when the intent is non-null, the SDK reports it is initialised, and its isQuickApp
     * code equals CHECK_RESULT_QUICK_APP (0); any other code, e.g. 1, gives false.
     */
    public static boolean isQuickApp(Intent intent) {
        if (intent == null) {
            TrackLog.d(TAG, "check is quick app intent is null");
            return false;
        }
        if (!WindMillAd.sharedAds().isInit()) {
            TrackLog.d(TAG, "check is quick app sdk init is false");
            return false;
        }
        int result = WindMillAd.sharedAds().isQuickApp(intent);
        TrackLog.d(TAG, "check is quick app result = " + result);
        return result == ResultCode.CHECK_RESULT_QUICK_APP;
    }

    /**
     * Each call installs one more proxy: a second call reads the already-installed proxy from
     * mInstrumentation and wraps it, so every launch then asks both callbacks, outer first.
     */
    public static void registerQuickAppCallback(QuickAppCallback callback) {
        if (isEnable) {
            // With the wrapper, a null callback falls back to the base no-op behaviour, and
            // exceptions thrown by the caller's register hooks are logged instead of escaping.
            QuickAppCallbackWrapper callback2 = new QuickAppCallbackWrapper(callback);

            TrackLog.d(TAG, "registerQuickAppCallback start");

            try {
                callback2.onRegisterStart();
                Class<?> activityThreadClass = Class.forName(ACTIVITY_THREAD_CLASS_NAME);
                Field currentActivityThreadField = activityThreadClass.getDeclaredField(CURRENT_ACTIVITY_THREAD_FIELD_NAME);
                currentActivityThreadField.setAccessible(true);

                // sCurrentActivityThread is static, so get(null) reads it without an instance.
                Object currentActivityThread = currentActivityThreadField.get(null);
                Field instrumentationField = activityThreadClass.getDeclaredField(INSTRUMENTATION);

                instrumentationField.setAccessible(true);
                // The existing Instrumentation is kept inside the proxy so that launches that are
                // not intercepted still reach it.
                Instrumentation instrumentation = (Instrumentation) instrumentationField.get(currentActivityThread);
                InstrumentationProxy proxy = new InstrumentationProxy(instrumentation, callback2);

                // After this write, code that reads mInstrumentation from this ActivityThread gets
                // the proxy. If any earlier step throws, the field keeps its old value and only
                // onRegisterFailed runs.
                instrumentationField.set(currentActivityThread, proxy);
                callback2.onRegisterSuccess();

                TrackLog.d(TAG, "registerQuickAppCallback finish");
            } catch (ClassNotFoundException e) {
                callback2.onRegisterFailed(e);
                TrackLog.e(TAG, "registerQuickAppCallback ClassNotFoundException: " + e.getMessage());
            } catch (NoSuchFieldException e) {
                callback2.onRegisterFailed(e);
                TrackLog.e(TAG, "registerQuickAppCallback NoSuchFieldException: " + e.getMessage());
            } catch (IllegalAccessException e) {
                callback2.onRegisterFailed(e);
                TrackLog.e(TAG, "registerQuickAppCallback IllegalAccessException: " + e.getMessage());
            } catch (Exception e) {
                callback2.onRegisterFailed(e);
                TrackLog.e(TAG, "registerQuickAppCallback Exception: " + e.getMessage());
            }
        }
    }

    /**
     * 拦截回调后的动作，默认行为是直接返回一个null，不会影响正常流程，
     * 如果开启该开关，当执行拦截操作的时候将抛出ActivityNotFoundException异常
     * 此异常可以被二方捕获，然后通过{@link #isQuickApp(Intent)}方法判断是否为快应用，如果是快应用则不做任何操作否则执行跳转
     */
    public static void throwExceptionWhenIntercept() {
        // One-way switch: nothing here resets the flag to false, and it applies to every installed
        // proxy.
        throwExceptionWhenIntercept = true;
    }

    public static boolean isThrowExceptionWhenIntercept() {
        return throwExceptionWhenIntercept;
    }

    /**
     * Only newActivity and the three execStartActivity overloads are forwarded to the wrapped
     * original; every other Instrumentation method runs the inherited base implementation on this
     * proxy.
     */
    public static final class InstrumentationProxy extends Instrumentation {

        private final Instrumentation instrumentation;
        private final QuickAppCallback quickAppCallback;

        private InstrumentationProxy(Instrumentation instrumentation, QuickAppCallback quickAppCallback) {
            this.instrumentation = instrumentation;
            this.quickAppCallback = quickAppCallback;
        }

        /**
         * The flags argument is ignored; this constructor only forwards to the private one.
         */
        public InstrumentationProxy(Instrumentation instrumentation, QuickAppCallback quickAppCallback, int flags) {
            this(instrumentation, quickAppCallback);
        }

        /**
         * Gives false when there is no callback or when the callback throws, so a failing callback
         * lets the launch go ahead instead of breaking it.
         */
        private boolean canIntercept(Context context, IBinder who, IBinder contextThread, Activity target, Intent intent, int requestCode, Bundle options) {
            if (quickAppCallback == null) {
                return false;
            }
            try {
                return quickAppCallback.isIntercept(context, who, contextThread, target, intent, requestCode, options);
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public Activity newActivity(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
            return instrumentation.newActivity(cl, className, intent);
        }

        @Override
        public ActivityResult execStartActivity(Context context, IBinder who, IBinder contextThread, Activity target, Intent intent, int requestCode, Bundle options) {
            // An intercepted launch never reaches the original Instrumentation: it ends with a
            // null result, or with ActivityNotFoundException once throwExceptionWhenIntercept()
            // has been called.
            if (canIntercept(context, who, contextThread, target, intent, requestCode, options)) {
                if (isThrowExceptionWhenIntercept()) {
                    throw new ActivityNotFoundException();
                } else {
                    return null;
                }
            }

            try {
                Class<?>[] argsTypes = new Class[]{Context.class, IBinder.class, IBinder.class, Activity.class, Intent.class, int.class, Bundle.class};

                // execStartActivity is hidden from the public SDK, so it is looked up by name and
                // exact parameter types; the lookup runs again on every launch and is not cached.
                Method execStartActivity = Instrumentation.class.getDeclaredMethod(
                        EXEC_START_ACTIVITY_METHOD_NAME,
                        argsTypes
                );
                // Invoking on the stored original rather than on this keeps the call from
                // re-entering this proxy.
                return (ActivityResult) execStartActivity.invoke(
                        instrumentation,
                        context,
                        who,
                        contextThread,
                        target,
                        intent,
                        requestCode,
                        options
                );
            } catch (NoSuchMethodException e) {
                TrackLog.e(TAG, "execStartActivity NoSuchMethodException: " + e.getMessage());
            } catch (InvocationTargetException e) {
                TrackLog.e(TAG, "execStartActivity InvocationTargetException: " + e.getMessage());
            } catch (IllegalAccessException e) {
                TrackLog.e(TAG, "execStartActivity IllegalAccessException: " + e.getMessage());
            }
            // Reached only after a reflective step failed and was logged. An exception thrown
            // inside the original method arrives wrapped in InvocationTargetException and also
            // ends here as ActivityNotFoundException.
            throw new ActivityNotFoundException();
        }

        @Override
        public ActivityResult execStartActivity(Context context, IBinder who, IBinder contextThread, String target, Intent intent, int requestCode, Bundle options) {
            // This overload has a String target and no Activity, so the callback is given null as
            // target.
            if (canIntercept(context, who, contextThread, null, intent, requestCode, options)) {
                if (isThrowExceptionWhenIntercept()) {
                    throw new ActivityNotFoundException();
                } else {
                    return null;
                }
            }

            try {
                // The fourth parameter type is String so that the lookup finds the String-target
                // overload.
                Class<?>[] argsTypes = new Class[]{Context.class, IBinder.class, IBinder.class, String.class, Intent.class, int.class, Bundle.class};
                Method execStartActivity = Instrumentation.class.getDeclaredMethod(
                        EXEC_START_ACTIVITY_METHOD_NAME,
                        argsTypes
                );
                return (ActivityResult) execStartActivity.invoke(
                        instrumentation,
                        context,
                        who,
                        contextThread,
                        target,
                        intent,
                        requestCode,
                        options
                );
            } catch (NoSuchMethodException e) {
                TrackLog.e(TAG, "execStartActivity NoSuchMethodException: " + e.getMessage());
            } catch (InvocationTargetException e) {
                TrackLog.e(TAG, "execStartActivity InvocationTargetException: " + e.getMessage());
            } catch (IllegalAccessException e) {
                TrackLog.e(TAG, "execStartActivity IllegalAccessException: " + e.getMessage());
            }
            throw new ActivityNotFoundException();
        }

        @Override
        public ActivityResult execStartActivity(Context context, IBinder who, IBinder contextThread, String target, Intent intent, int requestCode, Bundle options, UserHandle user) {
            // Same flow as the String overload; the callback is not given the UserHandle.
            if (canIntercept(context, who, contextThread, null, intent, requestCode, options)) {
                if (isThrowExceptionWhenIntercept()) {
                    throw new ActivityNotFoundException();
                } else {
                    return null;
                }
            }

            try {
                // UserHandle is appended as the eighth parameter type to match this overload.
                Class<?>[] argsTypes = new Class[]{Context.class, IBinder.class, IBinder.class, String.class, Intent.class, int.class, Bundle.class, UserHandle.class};
                Method execStartActivity = Instrumentation.class.getDeclaredMethod(
                        EXEC_START_ACTIVITY_METHOD_NAME,
                        argsTypes
                );
                return (ActivityResult) execStartActivity.invoke(
                        instrumentation,
                        context,
                        who,
                        contextThread,
                        target,
                        intent,
                        requestCode,
                        options,
                        user
                );
            } catch (NoSuchMethodException e) {
                TrackLog.e(TAG, "execStartActivity NoSuchMethodException: " + e.getMessage());
            } catch (InvocationTargetException e) {
                TrackLog.e(TAG, "execStartActivity InvocationTargetException: " + e.getMessage());
            } catch (IllegalAccessException e) {
                TrackLog.e(TAG, "execStartActivity IllegalAccessException: " + e.getMessage());
            }
            throw new ActivityNotFoundException();
        }
    }

    /**
     * 快应用注册回调
     */
    public static abstract class QuickAppCallback {

        /**
         * 检测到是快应用，告诉二方是否拦截本次跳转
         *
         * @return true不跳转，false继续跳转
         */
        public boolean isIntercept(Context context, IBinder who, IBinder contextThread, Activity target, Intent intent, int requestCode, Bundle options) {
            // The default never intercepts, so a subclass that does not override isIntercept lets
            // every launch through.
            return false;
        }

        /**
         * 注册失败
         *
         * @param e 失败异常
         */
        public void onRegisterFailed(Exception e) {
        }

        /**
         * 开始注册
         */
        public void onRegisterStart() {
        }

        /**
         * 注册成功
         */
        public void onRegisterSuccess() {
        }
    }

    /**
     * 内部实现同一处理
     */
    public static final class QuickAppCallbackWrapper extends QuickAppCallback {
        /**
         * The caller's callback; it may be null, in which case each method falls back to the base
         * no-op behaviour.
         */
        private final QuickAppCallback callback;

        private QuickAppCallbackWrapper(QuickAppCallback callback) {
            this.callback = callback;
        }

        /**
         * The flags argument is ignored; this constructor only forwards to the private one.
         */
        public QuickAppCallbackWrapper(QuickAppCallback callback, int flags) {
            this(callback);
        }

        @Override
        public boolean isIntercept(Context context, IBinder who, IBinder contextThread, Activity target, Intent intent, int requestCode, Bundle options) {
            // Unlike the register hooks, exceptions are not caught here; the proxy's canIntercept
            // catches them and treats them as false.
            if (callback == null) {
                return super.isIntercept(context, who, contextThread, target, intent, requestCode, options);
            } else {
                return callback.isIntercept(context, who, contextThread, target, intent, requestCode, options);
            }
        }

        @Override
        public void onRegisterFailed(Exception e) {
            if (callback == null) {
                super.onRegisterFailed(e);
            } else {
                // Logged and swallowed so that a throwing hook cannot send
                // registerQuickAppCallback into its failure path.
                try {
                    callback.onRegisterFailed(e);
                } catch (Exception ex) {
                    TrackLog.d(TAG, "onRegisterFailed", ex);
                }
            }
        }

        @Override
        public void onRegisterStart() {
            if (callback == null) {
                super.onRegisterStart();
            } else {
                // Without this catch, an exception here would abort registration before the field
                // is replaced and end up in onRegisterFailed.
                try {
                    callback.onRegisterStart();
                } catch (Exception ex) {
                    TrackLog.d(TAG, "onRegisterStart", ex);
                }
            }
        }

        @Override
        public void onRegisterSuccess() {
            if (callback == null) {
                super.onRegisterSuccess();
            } else {
                try {
                    callback.onRegisterSuccess();
                } catch (Exception ex) {
                    TrackLog.d(TAG, "onRegisterSuccess", ex);
                }
            }
        }
    }

    /**
     * 内部状态码
     */
    public static final class ResultCode {
        /**
         * The WindMillAd.isQuickApp code that isQuickApp counts as a match; it is private, so only
         * code inside QuickAppManager can read it.
         */
        private static final int CHECK_RESULT_QUICK_APP = 0;

        private ResultCode() {
        }
    }

}
