package unnamed;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.host.internal.PointHelper;

import java.util.Map;

public final class AdSdkDispatcher implements LogFactory.ILazyValue, PointHelper.ExtraListener {
    public final int sdkType;
    public final String key;

    public AdSdkDispatcher(String str, int i) {
        this.sdkType = i;
        this.key = str;
    }

    // Every kind here is the ad SDKs' own lambda (mediation core, meishu download, sigmob point
    // stats); nothing in the project creates this class: left out.
    @Override
    public Object get_2() {
        throw new IllegalArgumentException("no lambda for kind " + this.sdkType);
    }

    @Override
    public Map getExtra() {
        throw new IllegalArgumentException("no lambda for kind " + this.sdkType);
    }
}
