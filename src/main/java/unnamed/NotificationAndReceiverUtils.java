/*
 * Static one-call wrappers around Android platform APIs: notification channel setup, receiver
 * registration with export flags, BitmapFactory.Options color-space and config fields, and
 * framework fragment lifecycle callbacks. Each method makes a single platform call or field write
 * and keeps no state.
 */
package unnamed;

import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorSpace;

import com.kwad.sdk.api.loader.DynamicInstallReceiver;
import com.meishu.sdk.core.utils.DownloadUtils;

/**
 * 通知渠道、广播注册与位图解码选项相关 API 调用的封装。
 */
public abstract class NotificationAndReceiverUtils {

    /**
     * 创建下载通知渠道。
     */
    public static NotificationChannel createDownloadChannel(String channelName) {
        // The channel id is fixed, so every call describes the same channel and only the
        // user-visible name varies; IMPORTANCE_HIGH lets its notifications make sound and appear
        // as heads-up.
        return new NotificationChannel(
                "ms_download",
                channelName,
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    /**
     * 查询通知渠道是否可绕过免打扰（结果未使用）。
     */
    public static void checkBypassDnd(NotificationChannel channel) {
        channel.canBypassDnd();
    }

    /**
     * 将通知灯颜色设为蓝色。
     */
    public static void setBlueLight(NotificationChannel channel) {
        channel.setLightColor(Color.BLUE);
    }

    /**
     * 将锁屏可见性设为私密。
     */
    public static void hideOnLockscreen(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    /**
     * 创建图片通知渠道。
     */
    public static NotificationChannel createPictureChannel(String channelName) {
        // Arguments are in a different order from createDownloadChannel: channelName becomes the
        // channel id and the fixed string becomes the user-visible name.
        return new NotificationChannel(channelName, "com.luck.picture.lib", NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * 注册广播接收（带标志位）。
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver,
                                         IntentFilter intentFilter, int flags) {
        // flags goes straight to Context.registerReceiver, so the caller decides whether
        // broadcasts from other apps are delivered.
        context.registerReceiver(receiver, intentFilter, flags);
    }

    /**
     * 注册安装接收。
     */
    public static void registerInstallReceiver(Context context,
                                                DynamicInstallReceiver installEventReceiver,
                                                IntentFilter installEventFilter) {
        // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver.
        context.registerReceiver(installEventReceiver, installEventFilter, Context.RECEIVER_EXPORTED);
    }

    /**
     * 注册安装成功接收。
     */
    public static void registerInstallSuccessReceiver(Context context, DownloadUtils.InstallSuccessReceiver installSuccessReceiver, IntentFilter intentFilter) {
        context.registerReceiver(installSuccessReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    /**
     * 注册通知点击接收。
     */
    public static void registerNotificationClickReceiver(Context context, DownloadUtils.NotificationClickReceiver notificationClickReceiver, IntentFilter intentFilter) {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, unlike the two
        // install receivers above.
        context.registerReceiver(notificationClickReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 清除 BitmapFactory.Options 的 outColorSpace。
     */
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        // outColorSpace is filled in by a decode; setting it to null clears a value left from an
        // earlier decode that used the same options.
        options.outColorSpace = null;
    }

    /**
     * 清除 BitmapFactory.Options 的 inPreferredColorSpace。
     */
    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        // With null, BitmapFactory falls back to its default color space choice instead of a
        // requested one.
        options.inPreferredColorSpace = null;
    }

    /**
     * 设置 BitmapFactory.Options 的 inPreferredColorSpace。
     */
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * 清除 BitmapFactory.Options 的 outConfig。
     */
    public static void clearOutConfig(BitmapFactory.Options options) {
        // outConfig is also a decode output, so nulling it clears a value from an earlier decode
        // that reused these options.
        options.outConfig = null;
    }

    /**
     * 注册片段生命周期回调。
     */
    public static void registerFragmentCallbacks(FragmentManager fragmentManager, FragmentManager.FragmentLifecycleCallbacks lifecycleCallbacks) {
        // Passing true also registers the callbacks for fragments held by child FragmentManagers,
        // recursively.
        fragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, true);
    }

}
