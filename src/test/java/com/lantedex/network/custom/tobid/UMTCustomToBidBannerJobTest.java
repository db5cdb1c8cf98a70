/*
 * Runs a ToBid custom banner adapter against the UMT SDK under Robolectric. After the SDK is
 * configured and initialized, the adapter loads a placement and reports its bid and load success.
 * Once its view is attached it reports show, then click and close, and destroyAd leaves it not
 * ready and without a view. The listener turns adapter callbacks into an ordered list of event
 * names.
 */
package com.lantedex.network.custom.tobid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lantedex.UMTSDK;
import com.lantedex.api.init.UMTInitCallBack;
import com.lantedex.api.init.UMTInitConfig;
import com.velrilio.sdk.custom.WMCustomBaseAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.zaltelio.network.custom.tobid.UMNCustomToBidBannerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UMTCustomToBidBannerJobTest {

    private final List<String> events = new ArrayList<>();
    private final WMCustomBaseAdapter.AdapterListener listener = (adapter, event, args) -> {
        events.add(event);
        // A bidding success also records its price, so the order of the bid and load callbacks and
        // the bid value are checked in one list.
        if (event.equals("callLoadBiddingSuccess")) events.add("price=" + ((BidPrice) args[0]).getPrice());
    };

    @Test
    public void bannerLoadsWithItsBidShowsWhenPlacedIsClickedAndClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = activity.getApplicationContext();
        UMTSDK.setInitConfig(context, new UMTInitConfig.Builder().setAppId("umt-app").build());
        UMTSDK.init(new UMTInitCallBack() {
            @Override public void onSucc() { }
            @Override public void onFail(int code, String msg) { }
        });
        // Draining the main looper lets the asynchronous init finish before the adapter is used.
        ShadowLooper.idleMainLooper();

        UMNCustomToBidBannerAdapter banner = new UMNCustomToBidBannerAdapter();
        banner.bind(context, 1, listener);
        banner.loadAd(activity, Collections.emptyMap(), Map.of("placementId", "umt-banner-slot"));
        // Load results arrive through posted work, so the looper is drained before the events are
        // checked; the expected bid price is 100.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("callLoadBiddingSuccess", "price=100", "callLoadSuccess"), events);
        assertTrue(banner.isReady());

        events.clear();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        View view = banner.getBannerView();
        container.addView(view);
        // Draining after attaching the view lets the show event fire before the clicks.
        ShadowLooper.idleMainLooper();
        view.performClick();
        // The close control is found by its "ad_close" tag inside the banner view; clicking it
        // reports closed and empties the container.
        view.findViewWithTag("ad_close").performClick();
        assertEquals(List.of("callBannerAdShow", "callBannerAdClick", "callBannerAdClosed"), events);
        assertEquals(0, container.getChildCount());

        banner.destroyAd();
        assertFalse(banner.isReady());
        assertNull(banner.getBannerView());
    }
}
