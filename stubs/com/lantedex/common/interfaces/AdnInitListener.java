// Stand-in for the UBiX (UMT) ad SDK's listener of a network's init.
package com.lantedex.common.interfaces;

import com.lantedex.base.bean.InitResultBean;

public interface AdnInitListener {
    void onSucc();

    void onFail(InitResultBean result);
}
