// Stand-in for the Meishu ad SDK's loaded splash ad.
package com.meishu.sdk.core.ad.splash;

import android.view.ViewGroup;

import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.ResultBean;

public interface ISplashAd {
    boolean isAdValid();

    ResultBean getData();

    void setInteractionListener(InteractionListener listener);

    void showAd(ViewGroup container);
}
