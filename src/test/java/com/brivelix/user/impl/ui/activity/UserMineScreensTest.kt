package com.brivelix.user.impl.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.wh.yuyabo.BackendRule
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import unnamed.FontRow
import unnamed.FontScale
import unnamed.MineSignIn
import unnamed.ThemeAware

/** The mine tab's screens (jobs 18-19, 20, 21, 23, 24), each opened as the mine page opens it, for a signed-in user. */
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
        app.getSharedPreferences("common_font_scale", Context.MODE_PRIVATE).edit().clear().commit()
    }

    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, Intent(app, type)).setup().get()

    private fun await(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun Activity.shows(text: String) = find(window.decorView, text) != null

    @Test
    fun fontSizeIsKeptAndAppliedToTheNextScreen() {
        val font = open(UserMineFontSettingActivity::class.java)
        (font.rows[FontScale.LARGE] as FontRow).root.performClick()
        find(font.window.decorView, "保存")!!.performClick()
        assertEquals("LARGE", app.getSharedPreferences("common_font_scale", Context.MODE_PRIVATE).getString("font_scale", null))
        assertEquals(FontScale.LARGE.scale, open(UserMineSettingsActivity::class.java).resources.configuration.fontScale)
    }

    @Test
    fun logoutClearsTheSession() {
        val settings = open(UserMineSettingsActivity::class.java)
        await { settings.shows("退出登录") }
        find(settings.window.decorView, "退出登录")!!.performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        find(dialog.window!!.decorView, "确定")!!.performClick()
        await { !ThemeAware.isThemeActive() }
        assertFalse(ThemeAware.isThemeActive())
    }

    @Test
    fun submittedFeedbackIsListed() {
        val submit = open(UserMineFeedbackSubmitActivity::class.java)
        (submit.binding.content as android.widget.EditText).setText("页面字体太小")
        (submit.binding.contact as android.widget.EditText).setText("张三")
        (submit.binding.phone as android.widget.EditText).setText("13800000000")
        (submit.binding.action as View).performClick()
        await { submit.isFinishing }
        assertTrue(submit.isFinishing)
        val list = open(UserMineFeedbackListActivity::class.java)
        await { list.shows("页面字体太小") }
        assertNotNull(find(list.window.decorView, "页面字体太小"))
    }

    @Test
    fun favouritesListTheCollectedArticle() {
        val collection = open(UserMineCollectionActivity::class.java)
        await { collection.shows("春季养生的五个习惯") }
        assertNotNull(find(collection.window.decorView, "春季养生的五个习惯"))
    }

    @Test
    fun productSupplementListsTheProducts() {
        val products = open(UserMineProductSupplementActivity::class.java)
        await { products.shows("血压计袖带") }
        assertNotNull(find(products.window.decorView, "¥29.00"))
    }
}
