/*
 * Connects X5 extension callbacks to the hosting web activity. Wake lock calls toggle
 * keep-screen-on. Media permission requests are translated from a bit mask into WebView resource
 * names and passed to the activity's permission handler. Masks with no known bit are logged and
 * refused, and a missing handler leads to a denial.
 */
package unnamed;

import android.webkit.PermissionRequest;

import com.brivelix.web.ui.activity.BrivelixWebActivity;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebChromeClientExtension;
import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * X5 扩展回调：唤醒锁转交给 Activity，音视频权限请求转交给已注册的权限处理器。
 */
public final class X5WebChromeExtension extends ProxyWebChromeClientExtension {

    public final BrivelixWebActivity activity;

    public X5WebChromeExtension(BrivelixWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void acquireWakeLock() {
        activity.setKeepScreenOn(true);
    }

    @Override
    public void releaseWakeLock() {
        activity.setKeepScreenOn(false);
    }

    /**
     * X5 视频/音频权限回调。
     */
    @Override
    public boolean onPermissionRequest(String origin, long resourceMask, MediaAccessPermissionsCallback callback) {
        // Example: mask 6 yields both video and audio, while a mask of 1 or 8 alone yields no
        // resource at all.
        List<String> resources = new ArrayList<>();
        // mask 位：2 为摄像头，4 为麦克风
        if ((resourceMask & 2L) != 0) {
            resources.add(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
        }
        if ((resourceMask & 4L) != 0) {
            resources.add(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
        }
        String[] resourceArray = resources.toArray(new String[0]);
        // With no known bit, the callback is never invoked and false is returned.
        if (resourceArray.length == 0) {
            ArrayList sinks = Quill.sinksFor(LogLevel.WARN, "BrivelixWebActivity");
            if (!sinks.isEmpty()) {
                String message;
                try {
                    // Building the message is wrapped so that a failure is reported through the
                    // same sinks instead of escaping, and false is still returned.
                    message = "Unknown X5 extension permission type=" + resourceMask + ", origin=" + origin + ".";
                } catch (Throwable e) {
                    Quill.dispatch(sinks, LogLevel.WARN, "BrivelixWebActivity", e, "Quill message supplier failed.");
                    return false;
                }
                Quill.dispatch(sinks, LogLevel.WARN, "BrivelixWebActivity", null, message);
            }
            return false;
        }
        // 交给已注册的权限处理器决定；未注册时直接拒绝。
        PermissionHandler handler = activity.getActivityHelper();
        // When the handler is missing, a non-null callback is answered with a denial. true is
        // returned in this case even when there is no callback to answer.
        if (handler == null || callback == null) {
            ArrayList sinks = Quill.sinksFor(LogLevel.WARN, "BrivelixWebActivity");
            if (!sinks.isEmpty()) {
                Quill.dispatch(sinks, LogLevel.WARN, "BrivelixWebActivity", null,
                        "Web permission handler is not registered, deny X5 extension permission.");
            }
            if (callback != null) {
                callback.invoke(origin, resourceMask, false);
            }
            return true;
        }
        // The handler receives the origin, the raw mask, the translated names and the callback,
        // and answering the page is left to it.
        handler.handleWebPermission(activity, new MediaPermissionRequest(
                origin,
                resourceMask,
                resourceArray,
                callback));
        return true;
    }
}
