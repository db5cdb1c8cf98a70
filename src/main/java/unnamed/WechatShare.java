/*
 * Shares a web page to WeChat through the OpenSDK. shareWebpage gets the API from WechatHelper,
 * trims the URL and wraps it in a WXWebpageObject, a WXMediaMessage and a SendMessageToWX.Req,
 * then returns the result of sendReq. It returns false without sending when no API is available or
 * the trimmed URL is blank.
 */
package unnamed;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.text.StringsKt;

public final class WechatShare {

    public static final WechatShare INSTANCE = new WechatShare();

    public static final FlowWrapper primaryFlow = WechatHelper.authFlow;

    public static final FlowWrapper secondaryFlow = WechatHelper.miniProgramFlow;

    public static boolean shareWebpage(WebpageShareRequest webpageShareRequest) {
        Object lock = WechatHelper.lock;
        IWXAPI api = WechatHelper.getApi();
        if (api == null) {
            return false;
        }
        String url = StringsKt.trim(webpageShareRequest.url).toString();
        // A URL of only spaces, such as "   ", trims to an empty string and is treated as blank.
        if (!(!StringsKt.isBlank(url))) {
            CopyOnWriteArrayList sinks = Quill.sinks;
            LogLevel logLevel = LogLevel.WARN;
            ArrayList targets = Quill.sinksFor(logLevel, "CommonWechat");
            // The warning is dispatched only if some sink accepts WARN for the "CommonWechat" tag;
            // the method returns false in both cases.
            if (targets.isEmpty()) {
                return false;
            }
            Quill.dispatch(targets, logLevel, "CommonWechat", null, "Wechat webpage share skipped because url is empty.");
            return false;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = webpageShareRequest.title;
        message.description = webpageShareRequest.description;
        message.thumbData = webpageShareRequest.thumbData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string comes from WechatHelper using the "webpage" prefix.
        req.transaction = WechatHelper.createTransaction("webpage");
        req.message = message;
        // The request's scene supplies the numeric scene value that the OpenSDK expects.
        req.scene = webpageShareRequest.scene.value;
        return api.sendReq(req);
    }
}
