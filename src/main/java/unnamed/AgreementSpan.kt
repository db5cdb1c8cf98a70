package unnamed

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.brivelix.earn.impl.ui.activity.EarnDetailsActivity
import com.brivelix.earn.impl.ui.activity.EarnRulesActivity

/** The 《agreement》 link of the withdraw consent: opens the earn rules without reloading on return. */
class AgreementSpan(private val activity: EarnDetailsActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.ignorePause = true
        activity.startActivity(Intent(activity, EarnRulesActivity::class.java))
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
