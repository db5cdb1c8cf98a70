package com.brivelix.web.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brivelix.yuehome.MainActivity;
import com.brivelix.yuehome.wechat.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.wh.yuyabo.BuildConfig;
import com.wh.yuyabo.DeviceHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ConsentedStart;
import unnamed.WebBridgeDispatcher;

/**
 * Job 13, share and mini program, after the program's start on a device with WeChat installed (the start sets up the
 * WeChat SDK): a web page's bridge calls shareLinkToWechat and openWeChatMiniProgram; both reach the WeChat SDK's
 * sendReq, which hands the share to WeChat's entry page and the mini-program launch to WeChat's provider. A mini program's launch message opens the app at its page.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatShareJobTest {
    @Rule
    public final ConsentedStart start = new ConsentedStart();

    /** What WeChat's provider was asked: the path and the arguments of each query. */
    static final List<String> wechatQueries = new ArrayList<>();

    /** WeChat's provider for the SDK's calls: it records them. */
    public static class WechatProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            wechatQueries.add(uri.getLastPathSegment() + Arrays.toString(args));
            return null;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The WeChat app, installed, with its provider, before the start sets up the WeChat SDK. */
    @Before
    public void installWechat() throws Exception {
        DeviceHost.installWechat();
        Robolectric.setupContentProvider(WechatProvider.class, "com.tencent.mm.sdk.comm.provider");
    }

    @Test
    public void pageSharesALinkAndOpensAMiniProgramThroughWechat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        start.openMain();
        BrivelixWebActivity page = WebPageJobTest.openPage(BuildConfig.API_BASE_URL + "h5/live.html");
        ShadowWebView web = shadowOf((WebView) page.binding.webView.getView());
        WebBridgeDispatcher bridge = (WebBridgeDispatcher) web.getJavascriptInterface("_dsbridge");
        shadowOf(app).clearNextStartedActivities();

        bridge.call("bs.shareLinkToWechat", "{\"_dscbstub\":\"onShare\",\"data\":{\"link\":\"https://h5.example/live?id=7\","
                + "\"title\":\"今晚直播\",\"desc\":\"八点开播\",\"scene\":\"timeline\"}}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", sent.getComponent().getClassName());
        SendMessageToWX.Req share = new SendMessageToWX.Req(sent.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, share.scene);
        assertEquals("https://h5.example/live?id=7", ((WXWebpageObject) share.message.mediaObject).webpageUrl);
        assertEquals("今晚直播", share.message.title);
        String answer = web.getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onShare") && answer.contains("\\\"code\\\":0"));

        bridge.call("bs.openWeChatMiniProgram", "{\"_dscbstub\":\"onMini\",\"data\":{\"userName\":\"gh_3f2e1d\","
                + "\"path\":\"pages/live/index?id=7\",\"envVersion\":\"trial\"}}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getPackage());
        assertTrue(wechatQueries.toString(),
                wechatQueries.contains("launchWXMiniprogram[wx0a1b2c3d4e5f6a7b, gh_3f2e1d, pages/live/index?id=7, 1, null]"));
    }

    @Test
    public void miniProgramOpensTheAppAtItsLiveRoom() throws Exception {
        MainActivity main = (MainActivity) start.openMain("wx-launch-user");
        idle(30);
        // WeChat hands the mini program's launch message to the entry page (onReq, as the SDK delivers it).
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        ShowMessageFromWX.Req launch = new ShowMessageFromWX.Req();
        launch.message = new WXMediaMessage();
        launch.message.messageExt = "{\"type\":\"live\",\"activityId\":\"501\"}";
        entry.onReq(launch);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, shadowOf(entry).getNextStartedActivity());
        idle(30);

        Intent room;
        do {
            room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!BrivelixWebActivity.class.getName().equals(room.getComponent().getClassName()));
        assertTrue(room.getExtras().toString(), room.getExtras().toString().contains("activityId=501"));
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
