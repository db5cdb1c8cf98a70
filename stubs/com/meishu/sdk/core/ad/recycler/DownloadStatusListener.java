// Stand-in for the Meishu SDK's download status listener: the install step the app is told of.
package com.meishu.sdk.core.ad.recycler;

public interface DownloadStatusListener {
    void onInstallStart();
}
