/*
 * Runs a ToBid custom reward video adapter against the UMT SDK under Robolectric. A load reports
 * its bid price and success, and a win notice is passed in. Showing the ad plays it on the
 * looper's clock, rewards and closes, and afterwards the stored ad holds the reported second
 * price. A second test checks that a load without placementId fails.
 */
package com.lantedex.network.custom.tobid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.lantedex.api.bean.UMTBaseAd;
import com.lantedex.api.bean.UMTRewardAd;
import com.velrilio.sdk.custom.WMCustomBaseAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;
import com.lantedex.UMTSDK;
import com.lantedex.api.init.UMTInitCallBack;
import com.lantedex.api.init.UMTInitConfig;
import com.zaltelio.network.custom.tobid.UMNCustomToBidRewardAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UMTCustomToBidRewardJobTest {

    private final List<String> events = new ArrayList<>();
    private final WMCustomBaseAdapter.AdapterListener listener = (adapter, event, args) -> {
        events.add(event);
        if (event.equals("callLoadBiddingSuccess")) events.add("price=" + ((BidPrice) args[0]).getPrice());
    };

    @Test
    public void rewardVideoLoadsWithItsBidPlaysRewardsClosesAndHearsTheAuctionResult() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UMTSDK.setInitConfig(context, new UMTInitConfig.Builder().setAppId("umt-app").build());
        UMTSDK.init(new UMTInitCallBack() {
            @Override public void onSucc() { }
            @Override public void onFail(int code, String msg) { }
        });
        ShadowLooper.idleMainLooper();

        UMNCustomToBidRewardAdapter reward = new UMNCustomToBidRewardAdapter();
        reward.bind(context, 1, listener);
        Map<String, Object> server = new HashMap<>();
        server.put("placementId", "umt-reward-slot");
        // The server map holds only placementId; the second test passes an empty map and expects
        // callLoadFail.
        reward.loadAd(context, Collections.emptyMap(), server);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("callLoadBiddingSuccess", "price=100", "callLoadSuccess"), events);
        assertTrue(reward.isReady());

        WMBidResult win = new WMBidResult();
        win.isWin = true;
        win.winEcpm = "100";
        // This win notice, with winEcpm 100 and no recommendation, later shows up as
        // secondPriceCent "100" on the underlying ad.
        reward.notifyBiddingResult(win);

        events.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        reward.showAd(activity, new HashMap<>(), Collections.emptyMap());
        // Advancing the main looper by UMTRewardAd.playMillis runs playback to its end, so play
        // complete and reward fire before the close click.
        ShadowLooper.idleMainLooper(UMTRewardAd.playMillis, TimeUnit.MILLISECONDS);
        // The close control is looked up by its "ad_close" tag in the activity's whole window,
        // because the test holds no view of the shown ad.
        activity.getWindow().getDecorView().findViewWithTag("ad_close").performClick();
        assertEquals(List.of("callVideoAdShow", "callVideoAdPlayComplete", "callVideoAdReward", "callVideoAdClosed"), events);
        assertFalse(reward.isReady());

        // The adapter's UMTBaseAd sits in a private field named rewardAd on its superclass; it is
        // read by reflection to check the feedback map the win notice produced.
        Field field = reward.getClass().getSuperclass().getDeclaredField("rewardAd");
        field.setAccessible(true);
        assertEquals("100", ((UMTBaseAd) field.get(reward)).getBiddingWin().get("secondPriceCent"));
    }

    @Test
    public void aLoadWithoutPlacementFails() {
        Context context = RuntimeEnvironment.getApplication();
        UMNCustomToBidRewardAdapter reward = new UMNCustomToBidRewardAdapter();
        // The SDK is not configured in this test and the server map lacks placementId; the only
        // event expected is callLoadFail.
        reward.bind(context, 0, listener);
        reward.loadAd(context, Collections.emptyMap(), new HashMap<>());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("callLoadFail"), events);
    }
}
