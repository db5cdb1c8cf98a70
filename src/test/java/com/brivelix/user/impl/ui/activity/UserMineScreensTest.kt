/*
 * Opens the mine tab's pages in Robolectric for a user signed in before each test. It checks what
 * each page shows and what its actions change at the backend, in the session or in stored
 * settings. BackendRule supplies the server the pages load from, and postToBackend seeds records
 * over HTTP before a page opens. Page loads finish asynchronously, so await keeps advancing the
 * main looper until a condition holds. find searches the shown view tree for an exact text.
 * Font-scale preferences are cleared after each test so a saved size does not leak into the next
 * one.
 */
package com.brivelix.user.impl.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.brivelix.yuehome.MainActivity
import com.brivelix.yuehome.SplashActivity
import com.wh.yuyabo.BackendRule
import com.wh.yuyabo.DeviceHost
import com.wh.yuyabo.R
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.CenterSessionManager
import unnamed.FontRow
import unnamed.FontScale
import unnamed.MainTab2
import unnamed.MineSignIn
import unnamed.ReservationEvent
import unnamed.ReservationState
import unnamed.ThemeAware
import unnamed.UserMineFragment
import unnamed.WechatAuthRequest
import unnamed.initWeChatTask

/** The mine tab's screens (jobs 17, 18-19, 20, 21, 22, 23, 24), each opened as the mine page opens it, for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class UserMineScreensTest {
    @get:Rule
    val backend = BackendRule()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        MineSignIn.signIn("mine-user")
    }

    @After
    fun stop() {
        // commit is used rather than apply because it writes synchronously, so the clear is on
        // disk before the next test starts.
        app.getSharedPreferences("common_font_scale", Context.MODE_PRIVATE).edit().clear().commit()
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the page has a
     * window and starts its loading.
     */
    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, Intent(app, type)).setup().get()

    /**
     * Runs up to 100 rounds. Each round advances the main looper 100 ms, then sleeps 20 ms of real
     * time so work on other threads can post back. On timeout it returns silently, so every caller
     * asserts the condition again afterwards.
     */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Searches depth first and returns the first TextView whose whole text equals text and which
     * is shown. Hidden views and partial matches are skipped, and null means nothing under view
     * matched.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun Activity.shows(text: String) = find(window.decorView, text) != null

    /** What another page of the program records at the backend, posted as that page posts it. */
    private fun postToBackend(path: String, json: String) {
        // Each call opens a new connection to the base URL with path appended as given, and sends
        // json as the request body.
        val create = URL(backend.server().baseUrl() + path).openConnection() as HttpURLConnection
        create.requestMethod = "POST"
        create.doOutput = true
        create.setRequestProperty("Content-Type", "application/json")
        create.outputStream.use { it.write(json.toByteArray()) }
        // Reading responseCode completes the request. Any status other than 200 fails the test
        // before the page under test is opened.
        assertEquals(200, create.responseCode)
    }

    @Test
    fun profileShowsTheUserAndBindsWechat() {
        // The WeChat app, installed; the start's WeChat stage (it runs once the user has consented) registers with it.
        DeviceHost.installWechat()
        // Runs the start-up registration step here, ahead of the bind click further down.
        initWeChatTask(app)
        // The mine page loads the user first (the profile page shows what it loaded).
        val mainIntent = Intent(app, MainActivity::class.java).putExtra("home_tab_name", MainTab2.MINE.name)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        // The fragments are filtered to the mine fragment that the home_tab_name extra selected.
        // first() throws if that tab did not create one.
        val mine = main.supportFragmentManager.fragments.filterIsInstance<UserMineFragment>().first()
        await { mine.binding.nicknameText.text.toString() == "测试用户" }
        val profile = open(UserMineProfileActivity::class.java)
        // The test waits for the WeChat row to be enabled as well as the nickname, so the click
        // below does not land on a disabled row.
        await { profile.shows("测试用户") && profile.binding.wechatRow.rootLayout.isEnabled }
        assertTrue(profile.shows(CenterSessionManager.session!!.mobile!!))
        profile.binding.wechatRow.rootLayout.performClick()
        // answerWechatAuth replies with the given code and returns the request the page sent. Its
        // state is then checked to start with the bind request's state.
        val sent = DeviceHost.answerWechatAuth("wx-bind-1")
        // The backend keeps the binding: the profile reads it back and shows WeChat bound.
        await { profile.pendingWechatLogin == null && !profile.syncing && profile.binding.syncWechatInfo.isShown }
        assertTrue(sent.state.startsWith(WechatAuthRequest.BindWechat.state))
        assertTrue(profile.binding.syncWechatInfo.isShown)
        assertNull(profile.pendingWechatLogin)
        assertFalse(profile.syncing)
    }

    @Test
    fun logoffConfirmDeactivatesTheAccount() {
        val settings = open(UserMineSettingsActivity::class.java)
        await { settings.shows("注销账号") }
        // The log-off entry opens a confirm dialog. Its button is looked up in the latest dialog's
        // own window, since the dialog is outside the activity's view tree.
        find(settings.window.decorView, "注销账号")!!.performClick()
        find(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        await { shadowOf(settings).peekNextStartedActivity() != null }
        // Robolectric records started activities without launching them, so the tip page is built
        // by hand from the intent the settings page started.
        val tip = Robolectric.buildActivity(UserMineLogoffTipActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        assertTrue(tip.shows("积分 120"))
        // The verification step shows once the agreement is checked and the log-off confirmed.
        assertFalse(tip.findViewById<View>(R.id.user_logoff_verify).isShown)
        tip.findViewById<CheckBox>(R.id.user_logoff_agreement).isChecked = true
        tip.findViewById<View>(R.id.user_logoff_confirm).performClick()
        assertTrue(tip.findViewById<View>(R.id.user_logoff_verify).isShown)
        tip.findViewById<View>(R.id.user_logoff_verify_get_code).performClick()
        await { tip.findViewById<TextView>(R.id.user_logoff_verify_get_code).text.isNotEmpty() }
        // The code typed in is the one the backend issued for the session's mobile number.
        // Verification can only pass if the get-code request reached the backend.
        tip.findViewById<EditText>(R.id.user_logoff_verify_code).setText(backend.server().smsCode(CenterSessionManager.session!!.mobile))
        tip.findViewById<View>(R.id.user_logoff_verify_confirm_phone).performClick()
        // A null uid marks the account as gone; the tip page must then have started the splash
        // page.
        await { CenterSessionManager.getCurrentUid() == null }
        assertNull(CenterSessionManager.getCurrentUid())
        assertEquals(SplashActivity::class.java.name, shadowOf(tip).nextStartedActivity.component!!.className)
    }

    @Test
    fun browsingHistoryListsTheViewedArticle() {
        // The backend holds the article the user viewed, as the article page records it (type 1).
        postToBackend("app-api/qilin/promotion/browsing-history/create", "{\"type\":1,\"contentId\":\"101\"}")
        val history = open(UserMineBrowserHistoryActivity::class.java)
        await { history.shows("春季养生的五个习惯") }
        assertNotNull(find(history.window.decorView, "春季养生的五个习惯"))
    }

    @Test
    fun fontSizeIsKeptAndAppliedToTheNextScreen() {
        val font = open(UserMineFontSettingActivity::class.java)
        (font.rows[FontScale.LARGE] as FontRow).root.performClick()
        find(font.window.decorView, "保存")!!.performClick()
        assertEquals("LARGE", app.getSharedPreferences("common_font_scale", Context.MODE_PRIVATE).getString("font_scale", null))
        assertEquals(FontScale.LARGE.scale, open(UserMineSettingsActivity::class.java).resources.configuration.fontScale)
    }

    @Test
    fun logoutFromTheMineTabsSettingsClearsTheSession() {
        val mine = MineSignIn.openMineTab()
        await { mine.binding.nicknameText.text.toString() == "测试用户" }
        mine.binding.profileSections.profileSettings.performClick()
        await { shadowOf(mine.requireActivity()).peekNextStartedActivity() != null }
        val settings = Robolectric.buildActivity(UserMineSettingsActivity::class.java, shadowOf(mine.requireActivity()).nextStartedActivity).setup().get()
        await { settings.shows("退出登录") }
        find(settings.window.decorView, "退出登录")!!.performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        find(dialog.window!!.decorView, "确定")!!.performClick()
        // Confirming logout is expected to switch the theme off, and the wait polls isThemeActive
        // until it does.
        await { !ThemeAware.isThemeActive() }
        assertFalse(ThemeAware.isThemeActive())
    }

    @Test
    fun liveReservationIsListedAndCancelled() {
        // The backend holds the live the user reserved, as the live page's reserve books it.
        postToBackend("app-api/qilin/usercenter/center-user-live-book/create", "{\"liveId\":\"501\",\"liveTenantId\":\"1\"}")
        val reservations = open(UserMineReservationActivity::class.java)
        await { reservations.shows("健康直播间") }
        assertNotNull(find(reservations.window.decorView, "健康直播间"))
        // The booking's time line shows, not the placeholder for a booking without one.
        assertFalse(reservations.shows(app.getString(R.string.user_mine_reservation_time_empty)))
        assertFalse(reservations.findViewById<View>(R.id.user_reservation_empty_text).isShown)
        find(reservations.window.decorView, "取消预约")!!.performClick()
        // The wait ends once no entry is still TO_BE_AIRED. The later isEmpty check also requires
        // the cancelled booking to leave the list, not just change state.
        await { reservations.items.none { (it as ReservationEvent).state == ReservationState.TO_BE_AIRED } }
        assertTrue(reservations.items.none { (it as ReservationEvent).state == ReservationState.TO_BE_AIRED })
        assertTrue(reservations.items.isEmpty())
    }

    @Test
    fun favouritesListTheCollectedArticle() {
        val collection = open(UserMineCollectionActivity::class.java)
        await { collection.shows("春季养生的五个习惯") }
        assertNotNull(find(collection.window.decorView, "春季养生的五个习惯"))
    }

    @Test
    fun productSupplementOpensFromTheMineTabAndListsTheProducts() {
        // The store service row's product supplement link, for a store manager.
        val mine = MineSignIn.openMineTab()
        await { mine.binding.productSupplementLink.isShown }
        // Intents started while the tab opened are cleared, so the next started activity can only
        // come from the link click.
        shadowOf(mine.requireActivity()).clearNextStartedActivities()
        mine.binding.productSupplementLink.performClick()
        await { shadowOf(mine.requireActivity()).peekNextStartedActivity() != null }
        val started = shadowOf(mine.requireActivity()).nextStartedActivity
        assertEquals(UserMineProductSupplementActivity::class.java.name, started.component!!.className)
        val products = Robolectric.buildActivity(UserMineProductSupplementActivity::class.java, started).setup().get()
        await { products.shows("血压计袖带") }
        // The price is looked up once the product name shows, so it must be rendered in the same
        // load.
        assertNotNull(find(products.window.decorView, "¥29.00"))
    }
}
