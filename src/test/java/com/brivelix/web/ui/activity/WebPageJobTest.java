/*
 * Opens web pages through the program's web helper in Robolectric and drives them through the
 * JavaScript bridge objects the page registers on its web view. Robolectric's WebView runs no
 * script, so tests call those objects directly. Replies are read from the JSON that call returns,
 * or, for later answers, from the last script the page evaluated, which names the callback.
 * openPage and answerAfter poll the main looper with short real sleeps. Device services (location,
 * download manager, media store) are driven through their shadows or a test content provider.
 */
package com.brivelix.web.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.brivelix.common.scan.ScanActivity;
import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity;
import com.wh.yuyabo.BackendRule;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

import unnamed.CenterSessionManager;
import unnamed.ConfigSource;
import unnamed.MineSignIn;
import unnamed.Placement;
import unnamed.ServiceRegistry;
import unnamed.SuccessResult;
import unnamed.WebHelper;

/**
 * Job 28: a web page opened through the "/app/web_detail" route: the page of the backend stand-in loads,
 * the title bridge sets the toolbar title, and the page's _dsbridge calls are answered (a QR scan comes back to
 * the page's callback; an unknown method is refused; storage, location, user info and native pages answer; a saved
 * file is downloaded, listed and opened; an image the device can't store is answered as failed); back goes through
 * the page's history.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * page and web are reset by open in each test that loads a page, and hold the page under test
     * and its web view's shadow.
     */
    private BrivelixWebActivity page;
    private ShadowWebView web;

    /** Opens the page as the program's web helper does and waits until its web view loads the URL. */
    static BrivelixWebActivity openPage(String url) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // openWebPage only starts an activity. The intent it started is taken from the application
        // shadow and built with setup, because Robolectric does not launch it.
        WebHelper.openWebPage(app, url, null, true, true, true, true, Placement.NONE, ConfigSource.DEFAULT);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BrivelixWebActivity.class.getName(), opened.getComponent().getClassName());
        BrivelixWebActivity page = Robolectric.buildActivity(BrivelixWebActivity.class, opened).setup().get();
        ShadowWebView web = shadowOf((WebView) page.binding.webView.getView());
        // Polls up to 100 rounds until the web view has been asked to load a URL. That URL must
        // then equal the one passed in.
        for (int i = 0; i < 100 && web.getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(url, web.getLastLoadedUrl());
        return page;
    }

    private void open(String url) throws Exception {
        page = openPage(url);
        web = shadowOf((WebView) page.binding.webView.getView());
    }

    /** Waits until the page's callback is called again and gives what it was called with. */
    private String answerAfter(String before) throws Exception {
        // Polls until the last evaluated script differs from before. Passing null waits for the
        // first answer, and passing the previous answer waits for a new one. After 100 rounds it
        // returns whatever is there, which may still equal before.
        for (int i = 0; i < 100 && java.util.Objects.equals(before, web.getLastEvaluatedJavascript()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return web.getLastEvaluatedJavascript();
    }

    /** The device's media store when it is full: it takes the row but can't store the picture. */
    public static class FullMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 1); }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            throw new FileNotFoundException("no space left");
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 1; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void pageLoadsTitleBridgeSetsTitleAndBridgeCallsAreAnswered() throws Exception {
        String url = backend.server().baseUrl() + "h5/activity.html";
        open(url);
        // Robolectric's web view loads nothing: the test plays the engine's page-finished event.
        web.getWebViewClient().onPageFinished((WebView) page.binding.webView.getView(), url);

        // The title bridge is called directly; idling runs the main-thread work that updates the
        // toolbar text.
        unnamed.TitleJsBridge title = (unnamed.TitleJsBridge) web.getJavascriptInterface("_brivelixToolbarTitleBridge");
        title.onTitleChanged("会员活动");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("会员活动", page.binding.webTitle.getText().toString());

        unnamed.WebBridgeDispatcher bridge = (unnamed.WebBridgeDispatcher) web.getJavascriptInterface("_dsbridge");
        // A method name the dispatcher does not know is answered synchronously with code -1.
        JSONObject unknown = new JSONObject(bridge.call("noSuchMethod", "{}"));
        assertEquals(-1, unknown.getInt("code"));

        // The scan call answers 0 at once and starts the scan page. The result goes back later
        // through the callback id in the intent, which must be registered in
        // ServiceRegistry.services while the scan is pending.
        assertEquals(0, new JSONObject(bridge.call("bs.scanQrCode", "{\"_dscbstub\":\"onScan\"}")).getInt("code"));
        Intent scan = shadowOf(page).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        String callbackId = scan.getStringExtra("com.brivelix.common.scan.extra.CALLBACK_ID");
        assertNotNull(ServiceRegistry.services.get(callbackId));
        // The scan page is built without setup, and handleScanResult is called directly with a
        // successful result. The page's answer must then carry both the callback name and the
        // scanned text.
        ScanActivity scanPage = Robolectric.buildActivity(ScanActivity.class, scan).get();
        scanPage.handleScanResult(new SuccessResult("TENANT-7"));
        shadowOf(Looper.getMainLooper()).idle();
        String answer = web.getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onScan") && answer.contains("TENANT-7"));

        // The user follows two links; back returns through the history, and a second back at once closes the page
        // (the first page is not returned to).
        WebView inner = (WebView) page.binding.webView.getView();
        // The opened URL is pushed first and then two more pages, so the shadow history holds
        // three entries when back is pressed.
        web.pushEntryToHistory(url);
        for (String next : new String[] {backend.server().baseUrl() + "h5/list.html", backend.server().baseUrl() + "h5/detail.html"}) {
            page.binding.webView.loadUrl(next);
            web.pushEntryToHistory(next);
            web.getWebViewClient().onPageFinished(inner, next);
        }
        // The first back calls goBack once and keeps the page open.
        page.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void storageLocationUserInfoAndNativePagesAnswerThePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MineSignIn.INSTANCE.signIn("web-user");
        // The location permission and an enabled network provider are set before the page opens,
        // so its location request can be served.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        open(backend.server().baseUrl() + "h5/activity.html");
        unnamed.WebBridgeDispatcher bridge = (unnamed.WebBridgeDispatcher) web.getJavascriptInterface("_dsbridge");

        // setStorage, then getStorage for the same key, must return the stored value in
        // data.value.
        bridge.call("bs.setStorage", "{\"data\":{\"key\":\"city\",\"value\":\"武汉\"}}");
        JSONObject stored = new JSONObject(bridge.call("bs.getStorage", "{\"data\":{\"key\":\"city\"}}"));
        assertEquals("武汉", stored.getJSONObject("data").getString("value"));

        // The location comes from the device: the test plays its network fix.
        bridge.call("bs.getLocationInfo", "{\"_dscbstub\":\"onLocation\"}");
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.25);
        shadowOf(locations).simulateLocation(fix);
        // null waits for the first evaluated script, which is the location answer. The next wait
        // passes that answer so an older script is not mistaken for the new one.
        String location = answerAfter(null);
        assertTrue(location, location.contains("onLocation") && location.contains("30.5") && location.contains("114.25"));

        bridge.call("bs.getCenterUserInfo", "{\"_dscbstub\":\"onUser\"}");
        String user = answerAfter(location);
        // The user answer must carry the uid of the session signed in at the start of this test.
        assertTrue(user, user.contains("onUser") && user.contains(String.valueOf(CenterSessionManager.getCurrentUid())));

        assertEquals(0, new JSONObject(bridge.call("bs.jumpToArticle", "{\"data\":{\"articleId\":3}}")).getInt("code"));
        // The article intent is taken from the application shadow, and the numeric articleId 3
        // must arrive as the article_id extra.
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("3", String.valueOf(article.getExtras().get("article_id")));
    }

    @Test
    public void badCallsAreRefusedWithTheirReason() throws Exception {
        open(backend.server().baseUrl() + "h5/files.html");
        unnamed.WebBridgeDispatcher bridge = (unnamed.WebBridgeDispatcher) web.getJavascriptInterface("_dsbridge");

        // A method name of only spaces is refused with code -1 and the message shown.
        JSONObject blank = new JSONObject(bridge.call("  ", "{}"));
        assertEquals(-1, blank.getInt("code"));
        assertEquals("methodName must not be blank", blank.getString("msg"));
        // A file URL with the ftp scheme is refused with the message invalid url.
        JSONObject ftp = new JSONObject(bridge.call("bs.saveFile", "{\"data\":{\"url\":\"ftp://files.example/a.pdf\"}}"));
        assertEquals("invalid url", ftp.getString("msg"));
        // The pay call itself answers 0. Its refusal, with 4002 and unsupported pay type, arrives
        // through the onPay callback script.
        JSONObject pay = new JSONObject(bridge.call("bs.pay", "{\"_dscbstub\":\"onPay\",\"data\":{\"payType\":\"ALIPAY\"}}"));
        assertEquals(0, pay.getInt("code"));
        String answer = web.getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onPay") && answer.contains("4002") && answer.contains("unsupported pay type"));

        // A callback name that is no JavaScript identifier is never spliced into a script.
        bridge.call("bs.getStorage", "{\"_dscbstub\":\"x);alert(1\",\"data\":{\"key\":\"a\"}}");
        // The last evaluated script is unchanged, which shows no script was run for that call.
        assertEquals(answer, web.getLastEvaluatedJavascript());
    }

    @Test
    public void savedFileIsListedOnceDownloadedAndOpensInAViewer() throws Exception {
        // Storage as on a device: the public folders (Download) inside the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        open(backend.server().baseUrl() + "h5/files.html");
        unnamed.WebBridgeDispatcher bridge = (unnamed.WebBridgeDispatcher) web.getJavascriptInterface("_dsbridge");
        String file = "{\"data\":{\"url\":\"" + backend.server().baseUrl() + "files/report.pdf\"}}";
        // saveFile answers at once with the file name from the URL's last path segment and a
        // download id. Until the download finishes, getDownloadStatus lists nothing.
        JSONObject saved = new JSONObject(bridge.call("bs.saveFile", file)).getJSONObject("data");
        assertEquals("report.pdf", saved.getString("fileName"));
        assertEquals("[]", new JSONObject(bridge.call("bs.getDownloadStatus", file)).getJSONArray("data").toString());

        // The download manager is the device's: the test finishes the download as it would.
        ShadowDownloadManager downloads = Shadow.extract(page.getSystemService(DownloadManager.class));
        // The request is looked up by the returned download id. Writing bytes to its destination
        // and marking it successful is what makes the file show in the next status call.
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(downloads.getRequest(saved.getLong("downloadId")));
        File done = new File(request.getDestination().getPath());
        done.getParentFile().mkdirs();
        Files.write(done.toPath(), "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);

        assertEquals(1, new JSONObject(bridge.call("bs.getDownloadStatus", file)).getJSONArray("data").length());
        assertEquals(0, new JSONObject(bridge.call("bs.openFile", file)).getInt("code"));
        // openFile must start an intent that carries, in EXTRA_INTENT, a view intent with the PDF
        // type for the saved file.
        Intent viewer = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
    }

    @Test
    public void imageTheDeviceCannotStoreIsAnsweredAsFailed() throws Exception {
        // The full media store is registered under the media store's authority before the page
        // opens, so the page's image save reaches it.
        Robolectric.setupContentProvider(FullMediaStore.class, MediaStore.AUTHORITY);
        open(backend.server().baseUrl() + "h5/files.html");
        unnamed.WebBridgeDispatcher bridge = (unnamed.WebBridgeDispatcher) web.getJavascriptInterface("_dsbridge");
        bridge.call("bs.saveImage", "{\"_dscbstub\":\"onSave\",\"data\":{\"type\":\"base64\","
                + "\"image\":\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUg==\"}}");
        // The save is answered through the onSave callback with the failure message, and not as
        // success.
        String answer = answerAfter(null);
        assertTrue(answer, answer != null && answer.contains("onSave") && answer.contains("save image failed"));
    }
}
