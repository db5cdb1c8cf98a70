package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.brivelix.yuehome.MainActivity
import com.brivelix.common.scan.ScanActivity
import com.brivelix.user.impl.ui.activity.UserMineAboutActivity
import com.brivelix.user.impl.ui.activity.UserMineCustomerServiceActivity
import com.brivelix.user.impl.ui.activity.UserMineFontSettingActivity
import com.brivelix.user.impl.ui.activity.UserMineProfileActivity
import com.brivelix.user.impl.ui.activity.UserMineSettingsActivity
import com.brivelix.user.impl.ui.activity.UserMineSwitchTenantActivity
import com.brivelix.yuehome.WebRouteActivity
import com.brivelix.web.ui.activity.BrivelixWebActivity
import com.wh.yuyabo.R
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Job 16: a signed-in user's mine tab (its own rows) and store tab (the mine page with the store's rows): each row opens
 * its page or does its action; a store bound from the store search lets a product tap on the home tab go on.
 */
@RunWith(RobolectricTestRunner::class)
class MinePageTest {
    @get:Rule
    internal val start = ConsentedStart()

    /** The program started by a signed-in user, on the mine tab or the store tab: that tab's page. */
    private fun openTab(tab: MainTab2): UserMineFragment {
        val main = start.openMain("mine-user") as MainActivity
        (if (tab == MainTab2.MINE) main.binding.mainTabMine else main.binding.mainTabStore).performClick()
        var page: UserMineFragment? = null
        await {
            page = main.supportFragmentManager.fragments.filterIsInstance<UserMineFragment>().firstOrNull { it.isResumed }
            page?.binding?.nicknameText?.text.toString() == "测试用户"
        }
        return page!!
    }

    private fun await(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** The page a tap on the row starts. */
    private fun UserMineFragment.opens(row: View): Intent {
        val main = shadowOf(requireActivity())
        main.clearNextStartedActivities()
        row.performClick()
        await { main.peekNextStartedActivity() != null }
        return main.nextStartedActivity
    }

    @Test
    fun mineTabRowsOpenTheirPages() {
        val mine = openTab(MainTab2.MINE)
        assertEquals(mine.getString(R.string.user_mine_bind_wechat), mine.binding.wechatButton.text.toString())
        val rows = mine.binding.profileSections
        // The account was made at this start's sign-in: its registration date is today.
        assertEquals(LocalDate.now().toString(), rows.profileRegisterDescription.text.toString())
        assertEquals(UserMineFontSettingActivity::class.java.name, mine.opens(rows.profileFont).component!!.className)
        assertEquals(UserMineSettingsActivity::class.java.name, mine.opens(rows.profileSettings).component!!.className)
        assertEquals(WebRouteActivity::class.java.name, mine.opens(rows.profileWebsite).component!!.className)
        assertEquals(ScanActivity::class.java.name, mine.opens(mine.binding.profileCard).component!!.className)
        // The avatar opens the profile page, which shows the user the tab loaded.
        val profile = Robolectric.buildActivity(UserMineProfileActivity::class.java, mine.opens(mine.binding.avatar)).setup().get()
        await { profile.binding.nickname.text.toString() == "测试用户" }
        assertEquals("测试用户", profile.binding.nickname.text.toString())
        // The ID's copy button puts the user's id on the clipboard.
        mine.binding.editProfileButton.performClick()
        await { ShadowToast.getTextOfLatestToast() == mine.getString(R.string.user_mine_copy_app_id_success) }
        val clipboard = mine.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(mine.binding.roleText.text.toString().removePrefix("ID："), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun storeTabRowsOpenTheirPages() {
        val store = openTab(MainTab2.STORE)
        await { store.binding.liveRoomBlock.isShown }
        val rows = mapOf(
            store.binding.ordersAllLink to BrivelixWebActivity::class.java, // coupons
            store.binding.ordersDeliveringLink to BrivelixWebActivity::class.java, // points
            store.binding.ordersPreparingLink to BrivelixWebActivity::class.java, // welfare mall
            store.binding.ordersToPickupLink to UserMineAboutActivity::class.java,
            store.binding.ordersLayoutLink to UserMineCustomerServiceActivity::class.java,
            store.binding.ordersToSendLink to UserMineSettingsActivity::class.java,
            store.binding.liveRoomRow to UserMineSwitchTenantActivity::class.java,
            store.binding.storeManagerLink to BrivelixWebActivity::class.java,
        )
        for ((row, page) in rows) {
            assertEquals(page.name, store.opens(row).component!!.className)
        }
        // The pickup code shows its dialog; an order link, whose page the program names no path for, says so.
        store.binding.memberRow.performClick()
        await { store.childFragmentManager.findFragmentByTag("UserMineOrderCodeDialog") != null }
        store.binding.codeDurationRow.performClick()
        await { ShadowToast.getTextOfLatestToast() == "订单暂不可打开" }
        assertEquals("订单暂不可打开", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aStoreBoundFromTheSearchLetsAProductTapOnHomeGoOn() {
        val store = openTab(MainTab2.STORE)
        await { store.binding.liveRoomInfoRow.isShown }
        store.binding.liveRoomInfoRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = store.childFragmentManager.fragments.filterIsInstance<StoreSearchDialog>().single()
        search.binding!!.userStoreSearchInput.setText("阳光")
        val list = search.binding!!.userStoreSearchList
        await { list.childCount == 2 }
        // Both stores show at once, each with its distance (the backend's metres).
        assertEquals(listOf("1.20km", "350m"), (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.user_store_distance).text.toString() })
        list.getChildAt(1).findViewById<View>(R.id.user_store_choose).performClick()
        val confirm = ShadowDialog.getLatestDialog() as CenterAlertDialog
        confirm.getBinding().cancelButton.performClick()
        await { ShadowToast.getTextOfLatestToast() == store.getString(R.string.user_mine_store_bind_success) }
        await { store.childFragmentManager.findFragmentByTag("UserMineStoreSearchDialog") == null }
        assertEquals(null, store.childFragmentManager.findFragmentByTag("UserMineStoreSearchDialog"))

        // On the home tab a product of the feed now opens instead of asking for a store.
        val main = store.requireActivity() as MainActivity
        main.binding.mainTabHome.performClick()
        var feed: TabFeedFragment? = null
        await {
            feed = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.tabStates?.values?.firstOrNull() as TabFeedFragment?
            feed?.binding?.recyclerView?.findViewHolderForAdapterPosition(0) != null
        }
        shadowOf(main).clearNextStartedActivities()
        feed!!.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await { shadowOf(main).peekNextStartedActivity() != null }
        assertNotEquals(main.getString(R.string.home_product_bind_store_required), ShadowToast.getTextOfLatestToast())
        assertEquals(BrivelixWebActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}
