/*
 * Walks the signed-in user's mine tab, settings, about and log-off tip pages, and checks the title
 * and loaded address of each web-detail document they open. opened clears the source activity's
 * started intents, runs the tap, polls until an intent appears, asserts its class and builds that
 * activity from it. document chains two steps: the route activity, then BrivelixWebActivity built
 * from whatever the route started. await idles the main looper up to 100 times and returns quietly
 * on timeout, so a miss surfaces at the next assertion.
 */
package com.brivelix.yuehome

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.brivelix.user.impl.ui.activity.UserMineAboutActivity
import com.brivelix.user.impl.ui.activity.UserMineLogoffTipActivity
import com.brivelix.user.impl.ui.activity.UserMineSettingsActivity
import com.brivelix.web.ui.activity.BrivelixWebActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ConsentedStart
import unnamed.UserMineFragment

/** The "/app/web_detail" page: each web_type its callers send opens its document with its title. */
@RunWith(RobolectricTestRunner::class)
class WebDetailPageTest {
    @get:Rule
    val start = ConsentedStart()

    private fun await(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The condition is checked after each idle, so work the tap posts gets a chance to run
            // before the first check.
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** The shown text view whose text is [text] (or, not [whole], holds it). */
    private fun find(view: View, text: String, whole: Boolean = true): View? {
        // isShown skips views that are not visible, so only labels the user could tap are matched.
        if (view is TextView && view.isShown && (if (whole) view.text.toString() == text else view.text.contains(text))) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text, whole)?.let { return it }
        return null
    }

    /** The page [from] starts when [tap] runs. */
    private fun <T : Activity> opened(from: Activity, type: Class<T>, tap: () -> Unit): T {
        // Clearing first guarantees that the intent read afterwards came from the tap, not from
        // earlier work.
        shadowOf(from).clearNextStartedActivities()
        tap()
        // peek leaves the intent queued so nextStartedActivity can take it next.
        await { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The title and the address of the document that the tap's web-detail route opens. */
    private fun document(from: Activity, tap: () -> Unit): Pair<String, String?> {
        val route = opened(from, WebRouteActivity::class.java, tap)
        // The route's intent is read right after setup, so the route must start the web page while
        // it is being created.
        val page = Robolectric.buildActivity(BrivelixWebActivity::class.java, shadowOf(route).nextStartedActivity).setup().get()
        val web = shadowOf(page.binding.webView.view as WebView)
        // The page loads its address asynchronously, so the test waits until a URL has been
        // loaded.
        await { web.lastLoadedUrl != null }
        return page.binding.webTitle.text.toString() to web.lastLoadedUrl
    }

    private fun TextView.tapLink(label: String) {
        val text = text as Spanned
        // first throws if no span's own text equals label, which fails the test.
        text.getSpans(0, text.length, ClickableSpan::class.java).first {
            text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == label
        }.onClick(this)
    }

    @Test
    fun eachWebTypeOpensItsDocument() {
        val main = start.openMain("mine-user") as MainActivity
        main.binding.mainTabMine.performClick()
        var mine: UserMineFragment? = null
        // Only the resumed UserMineFragment is taken, since the fragment manager can also hold
        // other instances.
        await {
            mine = main.supportFragmentManager.fragments.filterIsInstance<UserMineFragment>().firstOrNull { it.isResumed }
            mine?.view?.isShown == true
        }
        val host = "https://www.agreement-host.example/"
        // The website entry loads the host root itself, while the other documents sit under
        // protocol/.
        assertEquals("官方网站" to host, document(main) { mine!!.binding.profileSections.profileWebsite.performClick() })

        val settings = opened(main, UserMineSettingsActivity::class.java) { mine!!.binding.profileSections.profileSettings.performClick() }
        await { find(settings.window.decorView, "个人信息收集清单") != null }
        assertEquals("个人信息收集清单" to host + "protocol/privacy-collect.html",
            document(settings) { find(settings.window.decorView, "个人信息收集清单")!!.performClick() })

        val about = opened(settings, UserMineAboutActivity::class.java) { find(settings.window.decorView, "关于我们")!!.performClick() }
        // The link sits inside a longer text, so the match is partial and the tap goes to the span
        // covering the label.
        assertEquals("资质证照" to host + "protocol/qualification.html",
            document(about) { (find(about.window.decorView, "资质证照", false) as TextView).tapLink("资质证照") })

        // Log-off asks for confirmation in a dialog first; both taps run inside tap so the tip
        // page's intent is the one captured.
        val tip = opened(settings, UserMineLogoffTipActivity::class.java) {
            find(settings.window.decorView, "注销账号")!!.performClick()
            find(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        }
        assertEquals("注销协议" to host + "protocol/logoff.html",
            document(tip) { (find(tip.window.decorView, "《注销协议》", false) as TextView).tapLink("《注销协议》") })
    }
}
