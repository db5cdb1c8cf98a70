/*
 * Sends link loads inside the agreement page's WebView to
 * AgreementDetailActivity.shouldOverrideUrl, through both the request-based and the string-based
 * callbacks, and hides the activity's progress bar once a page finishes loading. onPageFinished
 * reads the activity's binding, so that binding must be set before the first page completes.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.brivelix.yuehome.AgreementDetailActivity;

public final class AgreementWebViewClient extends WebViewClient {
    public final AgreementDetailActivity a;

    public AgreementWebViewClient(AgreementDetailActivity agreementDetailActivity) {
        this.a = agreementDetailActivity;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A request without a URL gets the default handling. Otherwise the URL is read again and
        // null-checked before it goes to the activity.
        if ((request == null ? null : request.getUrl()) == null) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        Uri url2 = request == null ? null : request.getUrl();
        ObjectUtils.checkNotNull(url2);
        return AgreementDetailActivity.shouldOverrideUrl(this.a, view, url2);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Null or blank strings get the default handling. Any other string is parsed into a Uri
        // first.
        if (url != null && !StringUtils.isBlank(url)) {
            return AgreementDetailActivity.shouldOverrideUrl(this.a, view, Uri.parse(url));
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        AgreementDetailBinding agreementDetailBinding = this.a.binding;
        // Visibility 8 is View.GONE. With no binding, the uninitialized error below is raised
        // instead.
        if (agreementDetailBinding != null) {
            ((ProgressBar) agreementDetailBinding.progress).setVisibility(8);
            super.onPageFinished(view, url);
            return;
        }
        ObjectUtils.throwUninitialized("binding");
        throw null;
    }
}
