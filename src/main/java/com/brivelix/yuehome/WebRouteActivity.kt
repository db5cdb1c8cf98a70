package com.brivelix.yuehome

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.WebHelper

/**
 * The "/app/web_detail" route: opens the web page its extras name ("url", "title") and closes.
 * A page named only by "web_type" (USER_LOGOFF, OFFICIAL_WEB, PLATFORM_QUALIFICATION...) has no URL
 * the program knows of: the route closes without opening one.
 */
class WebRouteActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url")
        if (!url.isNullOrBlank()) {
            WebHelper.openWebPage(this, url, intent.getStringExtra("title"))
        }
        finish()
    }
}
