/*
 * Runs a ToBid custom native (feed) adapter against the UMT SDK under Robolectric. It loads one ad
 * for a placement, and the ad, once bound to host views, reports show, click and dislike through
 * its event interface. The adapter listener records callback names and collects the
 * WMCustomNativeAdData list passed with load success. A reflection proxy records the ad's own
 * event calls.
 */
package com.lantedex.network.custom.tobid;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lantedex.UMTSDK;
import com.lantedex.api.init.UMTInitCallBack;
import com.lantedex.api.init.UMTInitConfig;
import com.velrilio.sdk.core.api.event.IWMCustomNativeDataEvent;
import com.velrilio.sdk.custom.WMCustomBaseAdapter;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.models.BidPrice;
import com.zaltelio.network.custom.tobid.UMNCustomToBidNativeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UMTCustomToBidNativeJobTest {

    private final List<String> events = new ArrayList<>();
    private final List<WMCustomNativeAdData> loaded = new ArrayList<>();
    private final WMCustomBaseAdapter.AdapterListener listener = (adapter, event, args) -> {
        events.add(event);
        if (event.equals("callLoadBiddingSuccess")) events.add("price=" + ((BidPrice) args[0]).getPrice());
        // The load-success argument is a list of ad data objects, and each is kept so the test can
        // bind and drive it.
        if (event.equals("callLoadSuccess")) for (Object ad : (List<?>) args[0]) loaded.add((WMCustomNativeAdData) ad);
    };

    @Test
    public void feedAdLoadsWithItsBidShowsInTheHostViewsIsClickedAndDisliked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UMTSDK.setInitConfig(activity, new UMTInitConfig.Builder().setAppId("umt-app").build());
        UMTSDK.init(new UMTInitCallBack() {
            @Override public void onSucc() { }
            @Override public void onFail(int code, String msg) { }
        });
        ShadowLooper.idleMainLooper();

        UMNCustomToBidNativeAdapter adapter = new UMNCustomToBidNativeAdapter();
        adapter.bind(activity, 1, listener);
        adapter.loadAd(activity, Collections.emptyMap(), Map.of("placementId", "umt-feed-slot"));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("callLoadBiddingSuccess", "price=100", "callLoadSuccess"), events);
        assertEquals(1, loaded.size());

        List<String> adEvents = new ArrayList<>();
        WMCustomNativeAdData ad = loaded.get(0);
        // A dynamic proxy implements IWMCustomNativeDataEvent and records each called method's
        // name, so the exact order of the ad's events is captured without a hand-written
        // implementation.
        ad.setEvent((IWMCustomNativeDataEvent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IWMCustomNativeDataEvent.class}, (proxy, method, args) -> {
                    adEvents.add(method.getName());
                    return null;
                }));
        FrameLayout container = new FrameLayout(activity);
        TextView title = new TextView(activity);
        View close = new View(activity);
        container.addView(title);
        container.addView(close);
        activity.setContentView(container);

        // The title is passed as the clickable view and close as the dislike view. Binding reports
        // show, clicking the title reports a click, and clicking close reports dislike shown and
        // then selected.
        ad.bindViewForInteraction(activity, container, new ArrayList<>(List.of(title)), null, close);
        title.performClick();
        close.performClick();
        assertEquals(List.of("callNativeAdShow", "callNativeAdClick", "callNativeAdDislikeShow", "callNativeAdDislikeSelect"), adEvents);
        // The container's first child is cast to a ViewGroup and must hold no children after the
        // dislike.
        assertEquals(0, ((android.view.ViewGroup) container.getChildAt(0)).getChildCount());
    }
}
