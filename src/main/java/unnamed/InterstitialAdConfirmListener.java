/*
 * Lets one InterstitialAdAdapter serve both as a download-confirm listener and as a lazily
 * computed log value. onDownloadConfirm passes its activity, int, string and callback to the
 * adapter's static u helper, and get_2 picks between the adapter's w and v helpers by the type
 * fixed at construction.
 */
package unnamed;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.velrilio.gdt.InterstitialAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

public final class InterstitialAdConfirmListener implements DownloadConfirmListener, LogFactory.ILazyValue {
    /**
     * Only 1 selects w in get_2; any other value selects v.
     */
    public final int type;
    public final InterstitialAdAdapter adapter;

    public InterstitialAdConfirmListener(InterstitialAdAdapter interstitialAdAdapter, int i) {
        this.type = i;
        this.adapter = interstitialAdAdapter;
    }

    @Override
    public Object get_2() {
        switch (this.type) {
            case 1:
                return InterstitialAdAdapter.w(this.adapter);
            default:
                return InterstitialAdAdapter.v(this.adapter);
        }
    }

    @Override
    public void onDownloadConfirm(Activity activity, int i, String str, DownloadConfirmCallBack downloadConfirmCallBack) {
        InterstitialAdAdapter.u(this.adapter, activity, i, str, downloadConfirmCallBack);
    }
}
