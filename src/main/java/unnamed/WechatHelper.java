/*
 * Static gateway to the WeChat SDK for login, image sharing and mini program launches. Each send
 * path reads the shared volatile api and registered fields and checks, in order, that the SDK is
 * initialised, that the app is registered and that WeChat is installed. A failed check logs a
 * warning under the tag CommonWechat and stops the send. Responses handed to dispatchResponse are
 * turned into result objects and emitted on one of four shared flows by response type, so
 * collectors of those flows receive the outcome of earlier requests.
 */
package unnamed;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wechat 工具类
 */
public final class WechatHelper {
    public static final Object lock = new Object();
    /**
     * Each flow replays nothing to new collectors and buffers up to 8 values. tryEmit never
     * suspends, so a value has no slot when slow collectors leave the buffer full, and a value
     * emitted with no collectors is not kept.
     */
    public static final MutableSharedFlow authResponses = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.SUSPEND);
    public static final MutableSharedFlow payResponses = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.SUSPEND);
    public static final MutableSharedFlow shareResponses = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.SUSPEND);
    public static final MutableSharedFlow miniProgramResponses = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.SUSPEND);

    /**
     * Methods copy api into a local once, so their checks and the later SDK call all use the same
     * instance even if another thread replaces it.
     */
    public static volatile IWXAPI api;

    public static volatile boolean registered;

    public static volatile String appId = "";

    /**
     * Wrappers around the auth and mini program flows, shared by every caller.
     */
    public static final FlowWrapper authFlow = new FlowWrapper(authResponses);
    public static final FlowWrapper miniProgramFlow = new FlowWrapper(miniProgramResponses);

    /**
     * Returns null after logging the first failed check: missing SDK, then unregistered app, then
     * WeChat not installed. Callers treat null as "do not send".
     */
    public static final IWXAPI getApi() {
        IWXAPI iWXAPI2 = api;
        LogLevel level = LogLevel.WARN;
        if (iWXAPI2 == null) {
            CopyOnWriteArrayList copyOnWriteArrayList = Quill.sinks;
            ArrayList list = Quill.sinksFor(level, "CommonWechat");
            // Nothing is dispatched when no sink is set up for WARN under this tag.
            if (!list.isEmpty()) {
                Quill.dispatch(list, level, "CommonWechat", null, "Wechat sdk is not initialized.");
            }
            return null;
        }
        if (!registered) {
            CopyOnWriteArrayList copyOnWriteArrayList2 = Quill.sinks;
            ArrayList list2 = Quill.sinksFor(level, "CommonWechat");
            if (!list2.isEmpty()) {
                Quill.dispatch(list2, level, "CommonWechat", null, "Wechat app is not registered.");
            }
            return null;
        }
        if (iWXAPI2.isWXAppInstalled()) {
            return iWXAPI2;
        }
        CopyOnWriteArrayList copyOnWriteArrayList3 = Quill.sinks;
        ArrayList list3 = Quill.sinksFor(level, "CommonWechat");
        if (!list3.isEmpty()) {
            Quill.dispatch(list3, level, "CommonWechat", null, "Wechat app is not installed.");
        }
        return null;
    }

    /**
     * Appends a random UUID string of 36 characters, so the prefix "image" yields a 41-character
     * transaction id.
     */
    public static final String createTransaction(String str) {
        return str + UUID.randomUUID().toString();
    }

    /**
     * Requests the fixed snsapi_userinfo scope and passes the caller's state through. That state
     * comes back in the AuthResult emitted by dispatchResponse. Returns false when getApi fails or
     * the SDK rejects the request.
     */
    public static final boolean sendAuthRequest(String str) {
        IWXAPI api2 = getApi();
        if (api2 == null) {
            return false;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = str;
        return api2.sendReq(req);
    }

    /**
     * Unlike getApi, this ignores the registered flag and logs nothing.
     */
    public static final boolean isWechatInstalled() {
        IWXAPI iWXAPI = api;
        return iWXAPI != null && iWXAPI.isWXAppInstalled();
    }

    /**
     * Follows the same checks as getApi but returns a ResultCode for each failure. A missing SDK
     * and an unregistered app both give NOT_INITIALIZED.
     */
    public static final ResultCode launchMiniProgram(MiniProgramRequest miniProgramRequest) {
        ResultCode resultCode = ResultCode.NOT_INITIALIZED;
        LogLevel logLevel = LogLevel.WARN;
        IWXAPI iWXAPI = api;
        if (iWXAPI == null) {
            CopyOnWriteArrayList copyOnWriteArrayList = Quill.sinks;
            ArrayList list = Quill.sinksFor(logLevel, "CommonWechat");
            if (!list.isEmpty()) {
                Quill.dispatch(list, logLevel, "CommonWechat", null, "Wechat mini program launch skipped because sdk is not initialized.");
            }
            return resultCode;
        }
        if (!registered) {
            CopyOnWriteArrayList copyOnWriteArrayList2 = Quill.sinks;
            ArrayList list2 = Quill.sinksFor(logLevel, "CommonWechat");
            if (!list2.isEmpty()) {
                Quill.dispatch(list2, logLevel, "CommonWechat", null, "Wechat mini program launch skipped because app is not registered.");
            }
            return resultCode;
        }
        if (!iWXAPI.isWXAppInstalled()) {
            CopyOnWriteArrayList copyOnWriteArrayList3 = Quill.sinks;
            ArrayList list3 = Quill.sinksFor(logLevel, "CommonWechat");
            if (!list3.isEmpty()) {
                Quill.dispatch(list3, logLevel, "CommonWechat", null, "Wechat mini program launch skipped because wechat is not installed.");
            }
            return ResultCode.NOT_INSTALLED;
        }
        // Launches are refused when the installed app reports a supported API level below this
        // fixed threshold.
        if (iWXAPI.getWXAppSupportAPI() < 620757000) {
            CopyOnWriteArrayList copyOnWriteArrayList4 = Quill.sinks;
            ArrayList list4 = Quill.sinksFor(logLevel, "CommonWechat");
            if (!list4.isEmpty()) {
                Quill.dispatch(list4, logLevel, "CommonWechat", null, "Wechat mini program launch skipped because wechat version is too low.");
            }
            return ResultCode.VERSION_TOO_LOW;
        }
        // userName is trimmed before the blank check, so an all-space name is rejected with
        // INVALID_USER_NAME.
        String obj = StringUtils.trim(miniProgramRequest.userName).toString();
        if (StringUtils.isBlank(obj)) {
            CopyOnWriteArrayList copyOnWriteArrayList5 = Quill.sinks;
            ArrayList list5 = Quill.sinksFor(logLevel, "CommonWechat");
            if (!list5.isEmpty()) {
                Quill.dispatch(list5, logLevel, "CommonWechat", null, "Wechat mini program launch skipped because userName is empty.");
            }
            return ResultCode.INVALID_USER_NAME;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.transaction = miniProgramRequest.transaction;
        req.userName = obj;
        String str = miniProgramRequest.path;
        // Optional path and extra data are trimmed, and an empty result becomes null, so "  " is
        // sent as null rather than as an empty string.
        req.path = str != null ? StringUtils.trim(str).toString() : null;
        if (req.path == null || req.path.length() <= 0) {
            req.path = null;
        }
        String str2 = miniProgramRequest.extraData;
        req.extData = str2 != null ? StringUtils.trim(str2).toString() : null;
        if (req.extData == null || req.extData.length() <= 0) {
            req.extData = null;
        }
        // The mini program type is sent as the request type's code value.
        req.miniprogramType = miniProgramRequest.type.code;
        // Only the SDK's refusal to send is reported here; the launch outcome arrives later
        // through dispatchResponse.
        if (iWXAPI.sendReq(req)) {
            return ResultCode.SUCCESS;
        }
        CopyOnWriteArrayList copyOnWriteArrayList6 = Quill.sinks;
        ArrayList list6 = Quill.sinksFor(logLevel, "CommonWechat");
        if (!list6.isEmpty()) {
            Quill.dispatch(list6, logLevel, "CommonWechat", null, "Wechat mini program send request failed.");
        }
        return ResultCode.SEND_FAILED;
    }

    /**
     * Needs only an initialised SDK, not registration or installation, and passes the intent and
     * handler straight to the SDK. It returns false with a warning when the SDK or the intent is
     * missing.
     */
    public static final boolean handleIntent(Intent intent, IWXAPIEventHandler iWXAPIEventHandler) {
        IWXAPI iWXAPI = api;
        LogLevel level = LogLevel.WARN;
        if (iWXAPI == null) {
            CopyOnWriteArrayList copyOnWriteArrayList = Quill.sinks;
            ArrayList list = Quill.sinksFor(level, "CommonWechat");
            if (!list.isEmpty()) {
                Quill.dispatch(list, level, "CommonWechat", null, "Wechat handle intent skipped because sdk is not initialized.");
            }
            return false;
        }
        if (intent != null) {
            return iWXAPI.handleIntent(intent, iWXAPIEventHandler);
        }
        CopyOnWriteArrayList copyOnWriteArrayList2 = Quill.sinks;
        ArrayList list2 = Quill.sinksFor(level, "CommonWechat");
        if (!list2.isEmpty()) {
            Quill.dispatch(list2, level, "CommonWechat", null, "Wechat handle intent skipped because intent is null.");
        }
        return false;
    }

    public static final boolean shareImage(ShareImageRequest shareImageRequest) {
        IWXAPI api2 = getApi();
        if (api2 == null) {
            return false;
        }
        String str = shareImageRequest.imagePath;
        // A path that is empty after trimming is treated as absent.
        String obj = str != null ? StringUtils.trim(str).toString() : null;
        if (obj != null && obj.length() <= 0) {
            obj = null;
        }
        // The share is refused without a path, because imageData is never set below.
        if (obj == null) {
            CopyOnWriteArrayList copyOnWriteArrayList = Quill.sinks;
            LogLevel logLevel = LogLevel.WARN;
            ArrayList list = Quill.sinksFor(logLevel, "CommonWechat");
            if (list.isEmpty()) {
                return false;
            }
            Quill.dispatch(list, logLevel, "CommonWechat", null, "Wechat image share skipped because image data and path are both empty.");
            return false;
        }
        WXImageObject wXImageObject = new WXImageObject();
        wXImageObject.imageData = null;
        wXImageObject.imagePath = obj;
        WXMediaMessage wXMediaMessage = new WXMediaMessage();
        wXMediaMessage.mediaObject = wXImageObject;
        wXMediaMessage.thumbData = shareImageRequest.thumbData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Each share gets a unique transaction id beginning with "image", which comes back in the
        // ShareResult.
        req.transaction = createTransaction("image");
        req.message = wXMediaMessage;
        // The target scene is the request scene's value field.
        req.scene = shareImageRequest.scene.value;
        return api2.sendReq(req);
    }

    /**
     * Routes an SDK response to the matching flow by its numeric type, without suspending. A null
     * response is logged and dropped, and any type not handled below is logged at INFO and
     * dropped.
     */
    public static final void dispatchResponse(BaseResp baseResp) {
        if (baseResp == null) {
            CopyOnWriteArrayList copyOnWriteArrayList = Quill.sinks;
            LogLevel logLevel = LogLevel.WARN;
            ArrayList list = Quill.sinksFor(logLevel, "CommonWechat");
            if (!list.isEmpty()) {
                Quill.dispatch(list, logLevel, "CommonWechat", null, "Wechat response is null.");
            }
            return;
        }
        int type = baseResp.getType();
        if (type == 1) {
            // code and state are taken only when the response is a SendAuth.Resp and are null
            // otherwise. errCode and errStr are always copied.
            authResponses.tryEmit(new AuthResult(baseResp.errCode, (baseResp instanceof SendAuth.Resp ? (SendAuth.Resp) baseResp : null) != null ? ((SendAuth.Resp) baseResp).code : null, (baseResp instanceof SendAuth.Resp ? (SendAuth.Resp) baseResp : null) != null ? ((SendAuth.Resp) baseResp).state : null, baseResp.errStr));
            return;
        }
        if (type == 2) {
            shareResponses.tryEmit(new ShareResult(baseResp.transaction, baseResp.errCode, baseResp.errStr));
            return;
        }
        if (type == 5) {
            payResponses.tryEmit(new PayResult(baseResp.errCode, baseResp.errStr));
            return;
        }
        if (type == 19) {
            // extMsg is read only from a WXLaunchMiniProgram.Resp, and the transaction is echoed
            // so that callers can match it to their launch.
            miniProgramResponses.tryEmit(new LaunchInfo(baseResp.errCode, baseResp.transaction, (baseResp instanceof WXLaunchMiniProgram.Resp ? (WXLaunchMiniProgram.Resp) baseResp : null) != null ? ((WXLaunchMiniProgram.Resp) baseResp).extMsg : null, baseResp.errStr));
            return;
        }
        CopyOnWriteArrayList copyOnWriteArrayList2 = Quill.sinks;
        LogLevel logLevel2 = LogLevel.INFO;
        ArrayList list2 = Quill.sinksFor(logLevel2, "CommonWechat");
        if (!list2.isEmpty()) {
            String message;
            // If building the message throws, the failure is logged with its cause in place of the
            // message.
            try {
                message = "Unhandled wechat response type=" + baseResp.getType() + ", errCode=" + baseResp.errCode + '.';
            } catch (Throwable th) {
                Quill.dispatch(list2, logLevel2, "CommonWechat", th, "Quill message supplier failed.");
                return;
            }
            Quill.dispatch(list2, logLevel2, "CommonWechat", null, message);
        }
    }
}
