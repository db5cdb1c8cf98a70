package com.brivelix.yuehome

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.wh.yuyabo.R
import unnamed.WebHelper

/**
 * The "/app/web_detail" route: as the agreement page (AgreementDetailActivity) does for its "detail_type", maps the
 * "web_type" its callers send to a title and a page on the agreement pages' host, opens that page and closes.
 */
class WebRouteActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = when (intent.getStringExtra("web_type")) {
            "OFFICIAL_WEB" -> R.string.web_detail_official_title to "https://www.agreement-host.example/"
            "PRIVACY_COLLECT" -> R.string.web_detail_privacy_collect_title to "https://www.agreement-host.example/protocol/privacy-collect.html"
            "PLATFORM_QUALIFICATION" -> R.string.web_detail_qualification_title to "https://www.agreement-host.example/protocol/qualification.html"
            "USER_LOGOFF" -> R.string.web_detail_logoff_title to "https://www.agreement-host.example/protocol/logoff.html"
            else -> null
        }
        if (page != null) {
            WebHelper.openWebPage(this, page.second, getString(page.first))
        }
        finish()
    }
}
