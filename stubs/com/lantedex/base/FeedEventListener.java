// Stand-in for the UBiX (UMT) ad SDK's listener of a loaded feed ad's show, click, dismiss and show error.
package com.lantedex.base;

import com.lantedex.base.bean.InitResultBean;
import com.lantedex.common.interfaces.IAdnBridge;

public interface FeedEventListener {
    void onShowError(IAdnBridge adnBridge, InitResultBean errorBean);

    void onAdDismiss(IAdnBridge adnBridge);

    void onAdShow(IAdnBridge adnBridge);

    void onAdClick(IAdnBridge adnBridge);
}
