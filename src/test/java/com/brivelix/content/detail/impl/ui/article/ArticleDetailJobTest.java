package com.brivelix.content.detail.impl.ui.article;

import static com.brivelix.content.detail.impl.ui.ContentDetailJobTestSupport.await;
import static com.brivelix.content.detail.impl.ui.ContentDetailJobTestSupport.backendData;
import static com.brivelix.content.detail.impl.ui.ContentDetailJobTestSupport.openThroughOpsRouter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.wh.yuyabo.R;
import com.wh.yuyabo.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import unnamed.OpsRouteRequest;

/**
 * Job 6: an article opened as the home feed opens it (the ops router, jump type 2) loads its page
 * into the web view from the backend stand-in and counts a browse; a recommendation clicked in the
 * page (the JS bridge) loads that article in place; an article of a collection steps to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void articleLoadsCountsABrowseAndTheBridgeOpensARecommendation() throws Exception {
        ArticleDetailActivity activity = open("101");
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

    @Test
    public void collectionEntryStepsThroughTheCollection() throws Exception {
        ArticleDetailActivity activity = open("101");
        await(() -> activity.binding.collection.getText().length() > 0);
        assertEquals(app.getString(R.string.content_detail_article_collection_entry, "健康常识", 2),
                activity.binding.collection.getText().toString());
        assertEquals(View.GONE, activity.binding.previous.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.next.getVisibility());

        activity.binding.next.performClick();
        await(() -> "如何读懂体检报告".contentEquals(activity.binding.toolbarTitle.getText()));
        assertEquals(View.VISIBLE, activity.binding.previous.getVisibility());
        assertEquals(View.GONE, activity.binding.next.getVisibility());
    }

    @Test
    public void aMissingArticleShowsItsErrorInsteadOfThePage() throws Exception {
        ArticleDetailActivity activity = open("999");
        await(() -> activity.binding.errorGroup.getVisibility() == View.VISIBLE);
        assertTrue(activity.binding.error.isShown());
        assertTrue(activity.binding.retry.isShown());
        assertTrue(activity.binding.error.getText().length() > 0);
        assertEquals(View.GONE, activity.binding.webView.getVisibility());
    }

    private ArticleDetailActivity open(String id) {
        Intent intent = openThroughOpsRouter(new OpsRouteRequest(null, 2, id, null, null, 121));
        return Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
    }

    /** Counts one more browse on the backend and gives the count it answers. */
    private int countBrowse(long id) {
        return backendData(backend, "app-api/qilin/promotion/article/add-browse-count?id=" + id).getAsInt();
    }
}
