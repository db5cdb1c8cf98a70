// Stand-in for the UBiX (UMT) ad SDK's handle on a network's loaded ad: its price info, readiness and release.
package com.lantedex.common.interfaces;

import com.lantedex.api.bean.AdnReadyStatus;
import com.lantedex.api.bean.UMTAdnInfo;

public interface IAdnBridge {
    UMTAdnInfo getAdnInfo();

    AdnReadyStatus isValid();

    void destroy();
}
