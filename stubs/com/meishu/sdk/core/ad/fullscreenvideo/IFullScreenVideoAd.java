// Stand-in for the Meishu ad SDK's full-screen video ad.
package com.meishu.sdk.core.ad.fullscreenvideo;

import android.app.Activity;

import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.ResultBean;

public interface IFullScreenVideoAd {
    boolean isAdValid();

    ResultBean getData();

    void setInteractionListener(InteractionListener listener);

    void showAd(Activity activity);
}
