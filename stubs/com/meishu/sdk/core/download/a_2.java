// Stand-in for the Meishu SDK's download helper: the callback type that is handed a download status listener.
package com.meishu.sdk.core.download;

import com.meishu.sdk.core.ad.recycler.DownloadStatusListener;

public final class a_2 {

    private a_2() {
    }

    /** Is handed the listener of an app download. */
    public interface c {
        void a(DownloadStatusListener listener);
    }
}
