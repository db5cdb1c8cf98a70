package unnamed

import android.content.Context
import android.content.Intent
import com.brivelix.web.ui.activity.BrivelixWebActivity

/** Intents for the app's web page (BrivelixWebActivity). */
object WebActivity {
    /**
     * Opens url with initialTitle shown until the page sets its own; titleBlocked keeps the page
     * from replacing it.
     */
    @JvmStatic
    fun createIntent(context: Context, initialTitle: String, url: String, titleBlocked: Boolean): Intent =
        Intent(context, BrivelixWebActivity::class.java)
            .putExtra("key_url", url)
            .putExtra("key_initial_title", initialTitle)
            .putExtra("key_title_blocked", titleBlocked)
}
