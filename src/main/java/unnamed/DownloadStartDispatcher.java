/*
 * Routes a WebView download start by caseIndex: 0 calls videoAd.j.Y, and any other value calls
 * base.common.w.r, each with target cast to that class and all download arguments passed through.
 */
package unnamed;

import android.webkit.DownloadListener;

public final class DownloadStartDispatcher implements DownloadListener {
    public final int caseIndex;
    public final com.sigmob.sdk.base.common.j target;

    public DownloadStartDispatcher(com.sigmob.sdk.base.common.j target, int caseCase) {
        this.caseIndex = caseCase;
        this.target = target;
    }

    @Override public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        switch (caseIndex) {
            default: com.sigmob.sdk.base.common.w.r((com.sigmob.sdk.base.common.w) target, url, userAgent, contentDisposition, mimetype, contentLength); break;
            case 0: com.sigmob.sdk.videoAd.j.Y((com.sigmob.sdk.videoAd.j) target, url, userAgent, contentDisposition, mimetype, contentLength);
        }
    }
}
