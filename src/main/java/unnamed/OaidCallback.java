/*
 * Receives a status code and bundle and logs both; on code 0 with a non-null bundle it stores the
 * "oa_id_flag" string in the volatile oaid field, so other threads see the latest value.
 */
package unnamed;

import android.os.Bundle;

public final class OaidCallback extends OaidCallbackBase {
    public volatile String oaid;


    @Override
    public final void handleResult(int retCode, Bundle retInfo) {
        Logger3.getInstance().info("honor# OAIDCallBack handleResult retCode= " + retCode + " retInfo= " + retInfo);
        if (retCode == 0 && retInfo != null) {
            this.oaid = retInfo.getString("oa_id_flag");
            Logger3.getInstance().info(UrlParamParser.createBuilder("honor# OAIDCallBack handleResult success ").append(this.oaid).toString());
        }
    }
}
