package unnamed

import android.content.Intent
import androidx.annotation.RequiresApi

/** The WeChat launch extras MainActivity receives from the splash page. */
object LaunchIntentExtras {
    /** The original intent WeChat started the app with, read with the typed API of Android 13+. */
    @RequiresApi(33)
    fun getSourceIntent(intent: Intent): Intent? =
        intent.getParcelableExtra("com.brivelix.yuehome.extra.WECHAT_SOURCE_INTENT", Intent::class.java)
}
