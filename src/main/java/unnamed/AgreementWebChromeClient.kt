package unnamed

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.brivelix.yuehome.AgreementDetailActivity

/**
 * The agreement page's chrome client (kind 0): the loading bar follows the page's progress and
 * goes away once the page is fully loaded.
 */
class AgreementWebChromeClient(private val activity: AgreementDetailActivity, private val kind: Int) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        val loading = activity.binding.agreementDetailLoading as ProgressBar
        loading.progress = newProgress
        loading.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
        super.onProgressChanged(view, newProgress)
    }
}
