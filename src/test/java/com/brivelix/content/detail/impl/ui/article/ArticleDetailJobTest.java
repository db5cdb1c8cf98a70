package com.brivelix.content.detail.impl.ui.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.wh.yuyabo.stub.backend.BackendServer;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ApiServiceFactory;
import unnamed.AsterManager;
import unnamed.NetworkConfig;
import unnamed.OpsRouteRequest;
import unnamed.OpsRouter;

/**
 * Job 6: an article opened as the home feed opens it (the ops router, jump type 2) loads its page
 * into the web view from the backend stand-in and counts a browse; a recommendation clicked in the
 * page (the JS bridge) loads that article in place.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = BackendServer.start(0);
        ApiServiceFactory.install(new NetworkConfig(backend.baseUrl()));
    }

    @After
    public void stop() {
        ApiServiceFactory.factory.set(null);
        backend.stop();
    }

    @Test
    public void articleLoadsCountsABrowseAndTheBridgeOpensARecommendation() throws Exception {
        OpsRouter router = (OpsRouter) AsterManager.typeImage.getCapability(OpsRouter.class);
        assertTrue(OpsRouter.route(router, app, new OpsRouteRequest(null, 2, "101", null, null, 121)));
        Intent intent = shadowOf(app).getNextStartedActivity();
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        ShadowWebView page = shadowOf((android.webkit.WebView) activity.binding.webView.getView());
        await(() -> page.getLastLoadDataWithBaseURL() != null);
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("春季万物复苏"));
        assertEquals("春季养生的五个习惯", activity.binding.toolbarTitle.getText().toString());
        // The page counts its browse on the backend after showing it: one more makes two.
        await(() -> false, 20);
        assertEquals(2, countBrowse(101));

        new unnamed.ArticleJsBridge(activity).onRecommendItemClick("102");
        await(() -> page.getLastLoadDataWithBaseURL().data.contains("血压、血糖、血脂"));
        assertEquals("如何读懂体检报告", activity.binding.toolbarTitle.getText().toString());
    }

    /** Counts one more browse on the backend and gives the count it answers. */
    private int countBrowse(long id) {
        try (InputStream in = new URL(backend.baseUrl() + "app-api/qilin/promotion/article/add-browse-count?id=" + id).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("data").getAsInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        await(condition, 100);
        assertTrue(condition.getAsBoolean());
    }

    private static void await(BooleanSupplier condition, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
