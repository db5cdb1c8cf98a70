/*
 * Defers building an ad adapter's log value until get_2 is called. The constructor captures an
 * activity and an integer selector, and get_2 uses that selector to pick one of nine static calls
 * on the interstitial and reward adapter classes from several ad packages, passing the stored
 * activity to each.
 */
package unnamed;

import android.app.Activity;

import com.velrilio.csj.InterstitialAdAdapter;
import com.velrilio.gromore.RewardAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

public final class LazyAdAdapterFactory implements LogFactory.ILazyValue {
    /**
     * Selector read by get_2; values 0 to 7 each map to their own call.
     */
    public final int type;

    public final Activity activity;

    public LazyAdAdapterFactory(Activity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final Object get_2() {
        int i = this.type;

        Activity activity = this.activity;

        switch (i) {
            case 0:
                return InterstitialAdAdapter.y(activity);
            case 1:
                return InterstitialAdAdapter.m(activity);
            case 2:
                return com.velrilio.gromore.InterstitialAdAdapter.buildCreateLog(activity);
            case 3:
                return com.velrilio.gdt.InterstitialAdAdapter.p(activity);
            case 4:
                return com.velrilio.gromore.InterstitialAdAdapter.buildDestroyLog(activity);
            case 5:
                return RewardAdAdapter.onCreateLog(activity);
            case 6:
                return com.velrilio.csj.RewardAdAdapter.onCreateLog(activity);
            case 7:
                return RewardAdAdapter.onDestroyLog(activity);
            default:
                // Reached for selector 8 and for any other value not listed above, including
                // negative ones.
                return com.velrilio.csj.RewardAdAdapter.onDestroyLog(activity);
        }
    }
}
