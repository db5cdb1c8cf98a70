/*
 * Routes callbacks from several ad SDKs to static helpers, choosing the helper by an integer type
 * code and passing along a string key. Each interface method switches on sdkType and hands key,
 * plus any callback argument, to the matching helper. Codes a switch does not list fall to that
 * method's default branch. Both fields are final, so an instance's routing is fixed once it is
 * constructed.
 */
package unnamed;

import com.meishu.sdk.core.ad.recycler.DownloadStatusListener;
import com.velrilio.sdk.base.WMSDKConfig;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.host.internal.PointHelper;
import com.velrilio.sdk.interstitial.WMInterstitialAd;
import com.velrilio.sdk.reward.WMRewardAd;
import com.velrilio.sdk.splash.WMSplashAd;

import java.util.Map;

public final class AdSdkDispatcher implements LogFactory.ILazyValue, com.meishu.sdk.core.download.a_2.d,
        com.meishu.sdk.core.download.a_2.c, com.sigmob.sdk.base.common.ad.a_2, PointHelper.ExtraListener {
    /**
     * Type code that picks the branch in each switch below. The explicit codes of the three
     * switches do not overlap: 0–3 and 13, then 4 and 6–9, then 11, 14, 15 and 17–24.
     */
    public final int sdkType;
    /**
     * Passed unchanged to every helper call; getExtra and the listener overload use it without
     * looking at sdkType.
     */
    public final String key;

    public AdSdkDispatcher(String str, int i) {
        this.sdkType = i;
        this.key = str;
    }

    @Override
    public Object get_2() {
        // Codes 0–3 and 13 have explicit branches; any other code, for example 5, goes to the g0
        // helper in the default branch.
        switch (this.sdkType) {
            case 0:
                return WMInterstitialAd.a(this.key);
            case 1:
                return WMRewardAd.a(this.key);
            case 2:
                return WMSDKConfig.a(this.key);
            case 3:
                return WMSplashAd.a(this.key);
            case 13:
                return ((com.velrilio.sdk.host.internal.e.b) null).a(this.key);
            default:
                return com.velrilio.sdk.release.g0.a(this.key);
        }
    }

    @Override
    public Map getExtra() {
        // Ignores sdkType, so every instance looks up its extras by key alone.
        return com.velrilio.sdk.host.internal.e.b(this.key);
    }

    @Override
    public boolean a(com.meishu.sdk.core.download.a_2.b clickInfo) {
        // Codes 4 and 6–9 each pick a different helper. Any other code, including 5, goes to the b
        // helper.
        switch (this.sdkType) {
            case 4:
                return com.meishu.sdk.core.download.a_2.d(this.key, clickInfo);
            case 6:
                return com.meishu.sdk.core.download.a_2.a(this.key, clickInfo);
            case 7:
                return com.meishu.sdk.core.download.a_2.e(this.key, clickInfo);
            case 8:
                return com.meishu.sdk.core.download.a_2.f(this.key, clickInfo);
            case 9:
                return com.meishu.sdk.core.download.a_2.c(this.key, clickInfo);
            default:
                return com.meishu.sdk.core.download.a_2.b(this.key, clickInfo);
        }
    }

    @Override
    public void onAddExtra(Object pointEntityStat) {
        // Each explicit code passes the stat object first and key second to its own helper. Any
        // other code, for example 16, goes to w.p.
        switch (this.sdkType) {
            case 11:
                com.sigmob.sdk.base.common.ad.a(pointEntityStat, this.key);
                return;
            case 14:
                com.sigmob.sdk.newInterstitial.f.d(pointEntityStat, this.key);
                return;
            case 15:
                com.sigmob.sdk.videoAd.g.d(pointEntityStat, this.key);
                return;
            case 17:
                com.sigmob.sdk.base.common.i.d(pointEntityStat, this.key);
                return;
            case 18:
                com.sigmob.sdk.base.common.i.c(pointEntityStat, this.key);
                return;
            case 19:
                com.sigmob.sdk.base.common.q.c(pointEntityStat, this.key);
                return;
            case 20:
                com.sigmob.sdk.base.common.q.e(pointEntityStat, this.key);
                return;
            case 21:
                com.sigmob.sdk.base.common.q.h(pointEntityStat, this.key);
                return;
            case 22:
                com.sigmob.sdk.base.common.q.a(pointEntityStat, this.key);
                return;
            case 23:
                com.sigmob.sdk.base.common.q.b(pointEntityStat, this.key);
                return;
            case 24:
                com.sigmob.sdk.base.common.q.j(pointEntityStat, this.key);
                return;
            default:
                com.sigmob.sdk.base.common.w.p(pointEntityStat, this.key);
                return;
        }
    }

    @Override
    public void a(DownloadStatusListener downloadStatusListener) {
        // Registers the download listener under key whatever sdkType is.
        com.meishu.sdk.core.download.a_2.a(this.key, downloadStatusListener);
    }
}
