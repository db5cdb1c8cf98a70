/*
 * Static Android helpers for navigation bar detection and sizing, system bar appearance, network
 * type detection, MIME and URL checks, duration formatting, content queries, GL limits, MMKV setup
 * and coroutine exception routing. Only network detection keeps state between calls.
 * getNetworkTypeName names the code from getCachedNetworkType. That method registers a
 * connectivity receiver once, seeds networkType from getNetworkType on first use and re-detects on
 * a time throttle when asked. fitViewAboveNavigationBar works out the navigation bar height from
 * resources, key checks and screen sizes. It then either resizes the placeholder view at once or
 * posts a runnable on the decor view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.fragment.app.FragmentActivity;

import com.ft.sdk.garble.utils.TrackLog;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.logging.Logger;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

public abstract class SystemUtils3 {

    public static volatile SharedState sharedState;
    public static long lastCheckTime;
    public static boolean receiverRegistered;
    public static final AsterManager lock = new AsterManager(13);
    public static final StateToken nullSentinel = new StateToken("NULL");
    public static final StateToken uninitializedSentinel = new StateToken("UNINITIALIZED");
    public static final StateToken doneSentinel = new StateToken("DONE");
    /**
     * 1 means no detection has run yet; getNetworkType never returns 1, so the value only holds
     * until the first detection.
     */
    public static int networkType = 1;
    /** The web module's download handler; web downloads start only while one is registered. */
    public static Object downloadHandler;

    /**
     * Classifies by the bar's share of the real screen height: 0 for none, 2 for up to 3 percent,
     * 1 otherwise. E.g. on a 2400-pixel screen a 63-pixel bar (about 2.6%) gives 2 and a 144-pixel
     * bar (6%) gives 1; a negative height also falls through to 1.
     */
    public static int classifyNavigationBarHeight(Activity activity, float navigationBarHeight) {
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(realDisplayMetrics);
        float heightRatio = navigationBarHeight / realDisplayMetrics.heightPixels; // 导航栏高度占屏幕的比例
        if (heightRatio == 0.0f) {  // 无导航栏
            return 0;
        } else if (heightRatio > 0.0f && heightRatio <= 0.03) { // 虚拟键盘
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Rounds half away from zero into µs, ms or s and right-aligns the text in a 6-character
     * field. E.g. 999,499 ns gives (999,499 + 500) / 1000 = 999 µs, while 999,500 ns moves to ms
     * as (999,500 + 500,000) / 1,000,000 = 1 ms; -1,500 ns gives (-1,500 - 500) / 1000 = -2 µs.
     */
    public static final String formatDuration(long nanos) {
        String strDurationToString;
        if (nanos > -999500000) {
            if (nanos > -999500) {
                if (nanos <= 0) {
                    strDurationToString = MessageFormatter.appendLongThenString((nanos - 500) / 1000, " µs", new StringBuilder());
                } else if (nanos < 999500) {
                    strDurationToString = MessageFormatter.appendLongThenString((nanos + 500) / 1000, " µs", new StringBuilder());
                } else if (nanos < 999500000) {
                    strDurationToString = MessageFormatter.appendLongThenString((nanos + 500000) / 1000000, " ms", new StringBuilder());
                } else {
                    // The seconds unit has a trailing space so it is three characters wide, like "
                    // ms" and " µs", keeping columns aligned.
                    strDurationToString = MessageFormatter.appendLongThenString((nanos + 500000000) / 1000000000, " s ", new StringBuilder());
                }
            } else {
                strDurationToString = MessageFormatter.appendLongThenString((nanos - 500000) / 1000000, " ms", new StringBuilder());
            }
        } else {
            strDurationToString = MessageFormatter.appendLongThenString((nanos - 500000000) / 1000000000, " s ", new StringBuilder());
        }
        // %6s only pads: "12 ms" becomes " 12 ms", and longer text is not cut.
        return String.format("%6s", Arrays.copyOf(new Object[]{strDurationToString}, 1));
    }

    /**
     * Null and empty strings return false before the prefix test.
     */
    public static boolean isContentUri(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.startsWith("content://");
    }

    /**
     * Reads the _data column of the first row matching the selection. Returns "" when there is no
     * cursor or no row, and otherwise the stored value, which may itself be null; the cursor is
     * closed on every path.
     */
    public static String queryFilePath(Context context, Uri uri, String str, String[] strArr) {
        Cursor cursor = null;
        try {
            try {
                cursor = context.getContentResolver().query(uri, new String[]{"_data"}, str, strArr, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    cursor.close();
                    return string;
                }
                if (cursor != null) {
                    cursor.close();
                }
                return "";
            } catch (IllegalArgumentException e) {
                Locale.getDefault();
                TrackLog.i("Luban", "getDataColumn: _data - [" + e.getMessage() + "]");
                if (cursor != null) {
                    cursor.close();
                }
                return "";
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * Logs at FINE level the channel name, the message left-aligned and padded to 22 characters, a
     * colon and the task name.
     */
    public static final void logMessage(final Logger logger, final TaskRecord task, final TaskContext channelPrefix, final String str) {
        logger.fine(channelPrefix.name + " " + String.format("%-22s", Arrays.copyOf(new Object[]{str}, 1)) + ": " + task.taskName);
    }

    /**
     * Returns a code that getNetworkTypeName turns into text: 2 no usable network (named ""), 6
     * wifi, 3 mobile or other, 5 3g, 7 4g, 8 5g. Any exception, such as a null connectivity
     * service or a missing permission, yields 3.
     */
    public static int getNetworkType(final Context context) {
        try {
            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                return 2;
            }
            final int type = activeNetworkInfo.getType();
            // Connection type 1 maps to 6 and any type other than 0 maps to 3; only type 0 goes on
            // to the telephony subtype check.
            if (1 == type) {
                return 6;
            }
            if (type != 0) {
                return 3;
            }
            final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager != null) {
                // Subtypes 3, 5, 6, 8, 9, 10, 12, 14 and 15 all give 5, 13 gives 7, 20 gives 8 and
                // any other subtype gives 3.
                final int telephonyNetworkType = telephonyManager.getNetworkType();
                if (telephonyNetworkType == 3) {
                    return 5;
                } else {
                    if (telephonyNetworkType != 20) {
                        switch (telephonyNetworkType) {
                            case 5:
                            case 6:
                                return 5;
                            case 8:
                            case 9:
                            case 10:
                                return 5;
                            case 12:
                            case 14:
                            case 15:
                                return 5;
                            case 13:
                                return 7;
                            default:
                                return 3;
                        }
                    } else {
                        return 8;
                    }
                }
            }
            // A mobile connection with no telephony service is reported as 2, the same as no
            // network.
            return 2;
        } catch (final Throwable t) {
            return 3;
        }
    }

    /**
     * 获取网络类型的名称
     *
     * @param context 应用上下文对象
     * @param b       是否在距离上次检测超过2000毫秒时重新检测网络类型
     * @return 网络类型名称，未知类型返回空字符串
     */
    public static String getNetworkTypeName(Context context, boolean b) {
        // Codes without a name, including 2 for no network, return the empty string.
        int type = getCachedNetworkType(context, b);
        switch (type) {
            case 6:
                return "wifi";
            case 9:
                return "wifi24ghz";
            case 10:
                return "wifi5ghz";
            case 4:
                return "2g";
            case 5:
                return "3g";
            case 11:
                return "3gh";
            case 12:
                return "3ghp";
            case 7:
                return "4g";
            case 8:
                return "5g";
            case 3:
                return "mobile";
            default:
                return "";
        }
    }

    /**
     * 获取缓存的网络类型
     *
     * @param context 应用上下文对象
     * @param b       是否根据距离上次检测的时间差确定是否重新检测网络类型，
     *                false - 返回缓存的网络类型值，
     *                true - 大于2000毫秒则重新获取网络类型
     * @return 网络类型的int表示
     */
    public static int getCachedNetworkType(Context context, boolean b) {

        // 确定注册监听网络类型变更的广播接收者
        if (!SystemUtils3.receiverRegistered && context != null) { //网络变化广播未注册并且app上下文可用
            // The flag is set in finally, so registration is tried at most once even if it throws;
            // a null context skips this block and leaves the flag false for a later call.
            try {
                // 实例化Intent的过滤器
                IntentFilter intentFilter = new IntentFilter();
                // 添加并注册网络变化的广播Action
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                intentFilter.addAction("android.net.wifi.STATE_CHANGE");
                // Registered on the application context, so the receiver does not depend on the
                // lifetime of an activity context passed in.
                context.getApplicationContext().registerReceiver(new NetworkChangeReceiver(), intentFilter);
            } catch (Throwable t) {
                Logger3.getInstance().warn("registerReceiver failed, because: " + t.getMessage());
            } finally { // 始终执行的操作
                SystemUtils3.receiverRegistered = true; //尝试一次...
            }

        }

        // 网络类型未初始化则通过get函数获取
        if (SystemUtils3.networkType == 1) {
            // The first call detects the type even when b is false; with a null context
            // getNetworkType fails inside its own catch and 3 is cached.
            SystemUtils3.networkType = getNetworkType(context);
        }

        if (b) { // 需根据距离上次检测的时间差确定是否重新检测网络类型
            long currentTimeMillis = System.currentTimeMillis();
            // 若时间差大于2000毫秒则重新获取
            if (currentTimeMillis - SystemUtils3.lastCheckTime > 2000L) {
                SystemUtils3.networkType = getNetworkType(context);
                SystemUtils3.lastCheckTime = System.currentTimeMillis();
            }
        }

        return SystemUtils3.networkType;

    }

    /**
     * Clears the light navigation bar appearance so the bar's icons are drawn light. API 30 and
     * above use the insets controller, API 26 to 29 clear the visibility flag, and older versions
     * only log.
     */
    public static void clearLightNavigationBar(final Window window) {
        // 导航栏浅色标志需要 Android 8.0 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 11.0 及以上通过 WindowInsetsController 修改
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    // Appearance 0 with only the light-navigation mask clears that one bit and
                    // keeps other appearance bits; a null controller throws and is logged.
                    window.getDecorView().getWindowInsetsController().setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
                } catch (final Exception e) {
                    TrackLog.w("LightModeException", "WindowInsetsController is NULL");
                }
            } else { // 系统版本介于Android 8.0与Android 11.0之间
                View decorView = window.getDecorView();
                int systemUiVisibility = decorView.getSystemUiVisibility();
                int newUiVisibility = systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;//清除标志位
                // The visibility is written back only when the bit was actually set.
                if (newUiVisibility != systemUiVisibility) {
                    decorView.setSystemUiVisibility(newUiVisibility);
                }
            }
        } else {
            TrackLog.w("LightModeException", "Failed to match above Android 8.0");
        }
    }

    /**
     * Works like clearLightNavigationBar for the status bar, but every version below API 30 takes
     * the visibility-flag path.
     */
    public static void clearLightStatusBar(final Window window) {
        // Android 11.0 及以上通过 WindowInsetsController 修改
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                window.getDecorView().getWindowInsetsController().setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            } catch (final Exception e) {
                TrackLog.w("LightModeException", "WindowInsetsController is NULL");
            }
        } else { // 系统版本低于Android 11.0
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            int newUiVisibility = systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;//清除标志位
            if (newUiVisibility != systemUiVisibility) {
                decorView.setSystemUiVisibility(newUiVisibility);
            }
        }
    }

    /**
     * Sets the view's layout height to the navigation bar height, or 0 when no bar is shown. A
     * device with any hardware menu, back or home key counts as showing a bar only if the system
     * config says so or the qemu.hw.mainkeys property is not "1". A device with none of these keys
     * counts as showing one.
     */
    public static void fitViewAboveNavigationBar(FragmentActivity fragmentActivity, View view) {
        if (view == null) {
            return;
        }
        // 获取导航栏高度
        Resources resources = fragmentActivity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int navigationBarHeight = resources.getDimensionPixelSize(resourceId);
        boolean hasMenuKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_MENU);
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
        boolean updateNow = false; // 是否立即更新占位视图高度
        boolean isDeviceHasKey; // 是否显示导航栏
        if (hasMenuKey || hasBackKey || hasHomeKey) {
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                isDeviceHasKey = resources.getBoolean(id);
            } else {
                isDeviceHasKey = false;
            }
            // 判断是否存在虚拟按键
            if (!isDeviceHasKey) {
                try {
                    Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
                    Method m = systemPropertiesClass.getMethod("get",
                            String.class);
                    // Reads the hidden SystemProperties class by reflection; any failure counts as
                    // no bar.
                    isDeviceHasKey = !"1".equals((String) m.invoke(systemPropertiesClass,
                            "qemu.hw.mainkeys"));
                } catch (Exception e) {
                    isDeviceHasKey = false;
                }
            }
            if (!isDeviceHasKey) {
                navigationBarHeight = 0;
            }
        } else {
            isDeviceHasKey = true;
        }

        if (isDeviceHasKey) {
            // On API 26 and above the height is not applied here: the runnable posted to the decor
            // view runs after its pending messages, and updateNow stays false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 待 DecorView 处理完消息后再处理
                final Runnable navigationBarHeightRunnable = new OpcodeRunnable(0, fragmentActivity, new WrapperHolder(view, 3));
                fragmentActivity.getWindow().getDecorView().post(navigationBarHeightRunnable);
            } else {
                Point realSize = new Point();
                Point appUsableSize = new Point();
                fragmentActivity.getWindowManager().getDefaultDisplay().getSize(appUsableSize); // 应用可用总尺寸（应用尺寸+状态栏高度-导航栏高度）
                fragmentActivity.getWindowManager().getDefaultDisplay().getRealSize(realSize); // 真实屏幕总尺寸
                // Equal usable and real sizes mean the bar takes no space, so the height becomes
                // 0.
                if (realSize.equals(appUsableSize)) { // 全面屏手势导航
                    navigationBarHeight = 0;
                }
                updateNow = true;
            }
        } else {
            updateNow = true;
        }

        // 底部导航占位视图更新相应底部导航栏高度
        if (updateNow) {
            classifyNavigationBarHeight(fragmentActivity, navigationBarHeight); // 底部导航栏类型 0 - 不存在导航栏；1 - 底部导航栏；2 - 虚拟键盘
            // Layout params are replaced only when the measured height differs; e.g. a view
            // measured at 0 with a 126-pixel bar is set to 126.
            if (view.getMeasuredHeight() != navigationBarHeight) { // 控件高度和导航栏高度不一致时才调整
                ViewGroup.LayoutParams navigationLayoutParams = view.getLayoutParams();
                navigationLayoutParams.height = navigationBarHeight;
                view.setLayoutParams(navigationLayoutParams);
            }
        }

    }

    /**
     * 判断传入的 MIME 类型是否是视频
     */
    public static boolean isVideoMime(String path) {
        // Prefix test, so "video/mp4" matches; null gives false.
        return path != null && path.startsWith("video");
    }

    /**
     * Prefix tests, so a type with trailing parameters still matches; null or empty gives false.
     */
    public static boolean isBmpMime(String mimeType) {
        return !TextUtils.isEmpty(mimeType)
                && (mimeType.startsWith("image/bmp")
                || mimeType.startsWith("image/x-ms-bmp")
                || mimeType.startsWith("image/vnd.wap.wbmp"));
    }

    /**
     * 判断传入的 MIME 类型是否是音频
     */
    public static boolean isAudioMime(String path) {
        // Prefix test, so "audio/mpeg" matches; null gives false.
        return path != null && path.startsWith("audio");
    }

    /**
     * 判断传入的 MIME 类型是否是图片
     */
    public static boolean isImageMime(String path) {
        // Prefix test, so any "image/..." type matches, GIF and BMP included; null gives false.
        return path != null && path.startsWith("image");

    }

    /**
     * 判断传入的 MIME 类型是否是gif图片
     */
    public static boolean isGifMime(String url) {
        // Exact match on two spellings only; "image/Gif" or a type with parameters does not match.
        return url != null && (url.equals("image/gif") || url.equals("image/GIF"));
    }

    /**
     * 判断传入路径是否是URL
     *
     * @param url 原链路
     */
    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http") || url.startsWith("https");
    }

    /**
     * 通过临时创建的 OpenGL ES 2.0 上下文查询最大纹理尺寸
     *
     * @return 最大纹理尺寸，没有可用配置时返回0
     */
    public static int getMaxTextureSize() {
        // Get EGL Display
        EGLDisplay eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);

        // Initialise
        int[] version = new int[2];
        // The major and minor EGL versions are written to indices 0 and 1 of the same array.
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1);

        // Choose an RGB, ES 2.0, pbuffer-capable configuration
        int[] configAttributes = {
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE};
        EGLConfig[] eglConfigs = new EGLConfig[1];
        int[] configCount = new int[1];
        // Asks for at most one matching config; configCount reports how many were found.
        EGL14.eglChooseConfig(eglDisplay, configAttributes, 0, eglConfigs, 0, 1, configCount, 0);
        if (configCount[0] == 0) {
            return 0;
        }
        EGLConfig eglConfig = eglConfigs[0];

        // Create a small pbuffer surface and make a context current on it
        EGLSurface eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig,
                new int[]{EGL14.EGL_WIDTH, 64, EGL14.EGL_HEIGHT, 64, EGL14.EGL_NONE}, 0);
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        EGLContext eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
        // glGetIntegerv needs a current GL context, which is why a context and a 64×64 pbuffer
        // surface are created just for this query.
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);

        int[] maxTextureSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);

        // Release
        EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
        // Unbinds the context before destroying the surface and context, then terminates the
        // display.
        EGL14.eglMakeCurrent(eglDisplay, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(eglDisplay, eglSurface);
        EGL14.eglDestroyContext(eglDisplay, eglContext);
        EGL14.eglTerminate(eglDisplay);

        return maxTextureSize[0];
    }

    /**
     * Initializes MMKV with the app context and returns its default instance. Returns null when
     * there is no app context or setup throws; a failure is logged at WARN under the
     * ScaleMeasurementOutbox tag when any sink takes that level.
     */
    public static MMKV openMmkvStore() {
        Context context = LocalStore.appContext;
        if (context == null) {
            return null;
        } else {
            Object result;
            try {
                MMKV.initialize(context);
                result = MMKV.defaultMMKV();
            } catch (Throwable t) {
                // The throwable is wrapped as a failure value, so the single exceptionOrNull check
                // below separates success from failure.
                result = ResultUtils.createFailure(t);
            }
            Throwable exceptionOrNull = ResultUtils.exceptionOrNull(result);
            if (exceptionOrNull == null) {
                return (MMKV) result;
            } else {
                LogLevel level = LogLevel.WARN;
                ArrayList loggers = Quill.sinksFor(level, "ScaleMeasurementOutbox");
                if (!loggers.isEmpty()) {
                    Quill.dispatch(loggers, level, "ScaleMeasurementOutbox", exceptionOrNull, "Open legacy measurement outbox failed.");
                    return null;
                } else {
                    return null;
                }
            }
        }
    }

    /**
     * Packs two adjacent characters as first × 128 + second; e.g. "AB" at index 0 gives 65 × 128 +
     * 66 = 8386. i + 1 must lie inside the string, or charAt throws.
     */
    public static final int combineCharPair(int i, String str) {
        return (str.charAt(i) << 7) + str.charAt(i + 1);
    }

    /**
     * Sends a coroutine failure to the context's CoroutineExceptionHandler, first unwrapping a
     * DispatcherException to its cause; without a handler it goes to the library's
     * uncaught-exception handling.
     */
    public static final void handleCoroutineException(final CoroutineContext coroutineContext3, final Throwable th) {
        Throwable originalException = th instanceof DispatcherException ? ((DispatcherException) th).cause : th;
        try {
            CoroutineExceptionHandler handler = coroutineContext3.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(coroutineContext3, originalException);
                return;
            }
        } catch (Throwable handlerException) {
            // If the handler throws something other than the original, a RuntimeException caused
            // by the handler's exception, with the original added as suppressed, is reported
            // instead; a rethrown original is reported as is.
            if (originalException != handlerException) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                LoginTokenMapper.addSuppressed(runtimeException, originalException);
                originalException = runtimeException;
            }
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(coroutineContext3, originalException);
            return;
        }
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(coroutineContext3, originalException);
    }
}
