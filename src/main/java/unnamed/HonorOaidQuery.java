package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.obbezo.devicehelper.honor.identifier.AdvertisingIdProvider;

/**
 * Asks the Honor advertising-id service for the OAID and answers through the callback the service
 * calls: code 0 with the id under "oa_id_flag", or -1 and no bundle when there is no id.
 */
public final class HonorOaidQuery {
    private HonorOaidQuery() {
    }

    public static void i(Context context, OaidCallbackBase callback) {
        AdvertisingIdProvider.OaidInfo info = AdvertisingIdProvider.getAdvertisingId(context);
        if (info == null || info.oaid == null) {
            callback.handleResult(-1, null);
            return;
        }
        Bundle result = new Bundle();
        result.putString("oa_id_flag", info.oaid);
        callback.handleResult(0, result);
    }
}
