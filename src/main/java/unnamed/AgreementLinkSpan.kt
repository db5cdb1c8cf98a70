package unnamed

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

/** The link in the earn agreement dialog: opens the agreement page. */
class AgreementLinkSpan(private val fragment: EarnFragment, private val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
