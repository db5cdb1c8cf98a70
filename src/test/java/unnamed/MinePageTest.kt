package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brivelix.yuehome.MainActivity
import com.brivelix.common.scan.ScanActivity
import com.brivelix.user.impl.ui.activity.UserMineAboutActivity
import com.brivelix.user.impl.ui.activity.UserMineCustomerServiceActivity
import com.brivelix.user.impl.ui.activity.UserMineFeedbackDetailActivity
import com.brivelix.user.impl.ui.activity.UserMineFeedbackListActivity
import com.brivelix.user.impl.ui.activity.UserMineFeedbackSubmitActivity
import com.brivelix.user.impl.ui.activity.UserMineFontSettingActivity
import com.brivelix.user.impl.ui.activity.UserMineProfileActivity
import com.brivelix.user.impl.ui.activity.UserMineSettingsActivity
import com.brivelix.user.impl.ui.activity.UserMineSwitchTenantActivity
import com.brivelix.yuehome.WebRouteActivity
import com.brivelix.web.ui.activity.BrivelixWebActivity
import com.luck.picture.lib.entity.LocalMedia
import com.wh.yuyabo.R
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Job 16: the mine tab (its own rows) and store tab (the mine page with the store's rows) of a user signed in through
 * the SMS login page: each row opens its page or does its action; the store card shows the bound store, its order
 * counts and coupons; a store bound from the store search lets a product tap on the home tab go on.
 */
@RunWith(RobolectricTestRunner::class)
class MinePageTest {
    @get:Rule
    internal val start = ConsentedStart()

    /**
     * The program started and signed in through the SMS login page, on the mine tab or the store tab: that tab's page,
     * once it has loaded for the user's tenant (the tenant's coupon count shows).
     */
    private fun openTab(tab: MainTab2): UserMineFragment {
        val main = MineSignIn.signInBySms(start, "13800138000")
        (if (tab == MainTab2.MINE) main.binding.mainTabMine else main.binding.mainTabStore).performClick()
        var page: UserMineFragment? = null
        await {
            page = main.supportFragmentManager.fragments.filterIsInstance<UserMineFragment>().firstOrNull { it.isResumed }
            page?.binding?.nicknameText?.text.toString() == "138****8000" && page?.binding?.mineCouponValue?.text.toString() == "2"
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
        // The avatar opens the profile page, which shows the user the tab loaded: nickname, ID and mobile.
        val profile = Robolectric.buildActivity(UserMineProfileActivity::class.java, mine.opens(mine.binding.avatar)).setup().get()
        await { profile.binding.nickname.text.toString() == "138****8000" }
        assertEquals("138****8000", profile.binding.nickname.text.toString())
        assertEquals(CenterSessionManager.getCurrentUid().toString(), profile.binding.appIdRow.userInfoValue.text.toString())
        assertEquals("13800138000", profile.binding.mobileRow.userInfoValue.text.toString())
        // The version row offers the check its tap makes.
        assertEquals("检查更新", rows.profileUpdate.text.toString())
        assertTrue(rows.profileUpdate.isShown)
        rows.profileVersionRow.performClick()
        await { ShadowToast.getTextOfLatestToast() == mine.getString(R.string.user_mine_version_latest) }
        assertEquals(mine.getString(R.string.user_mine_version_latest), ShadowToast.getTextOfLatestToast())
        // The ID's copy button puts the user's id on the clipboard.
        mine.binding.editProfileButton.performClick()
        await { ShadowToast.getTextOfLatestToast() == mine.getString(R.string.user_mine_copy_app_id_success) }
        val clipboard = mine.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(mine.binding.roleText.text.toString().removePrefix("ID："), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun storeTabRowsOpenTheirPages() {
        val store = openTab(MainTab2.STORE)
        await { store.binding.liveRoomBlock.isShown && store.binding.badgeAll.isShown }
        // The bound store's address, its coupons and its orders by status, as the backend counts them.
        assertEquals("地址: 北京市东城区 阳光路1号", store.binding.profileSubtitleText.text.toString())
        assertEquals("2", store.binding.mineCouponValue.text.toString())
        assertEquals(listOf("3", "1", "1", "2"), listOf(store.binding.badgeAll, store.binding.badgeDelivering,
            store.binding.badgePreparing, store.binding.badgeToSend).map { it.text.toString() })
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
        // Each order link opens the tenant's order page of its status.
        val orders = mapOf(
            store.binding.codeDurationRow to FilterStatus.ALL,
            store.binding.codePickupRow to FilterStatus.TO_SEND,
            store.binding.codeWelfareRow to FilterStatus.PREPARING,
            store.binding.couponRow to FilterStatus.DELIVERING,
            store.binding.customerServiceRow to FilterStatus.TO_PICKUP,
        )
        for ((row, status) in orders) {
            val page = store.opens(row)
            assertEquals(BrivelixWebActivity::class.java.name, page.component!!.className)
            assertEquals(status.routePath, page.getStringExtra("key_url"))
        }
        // The pickup code shows its dialog.
        store.binding.memberRow.performClick()
        await { store.childFragmentManager.findFragmentByTag("UserMineOrderCodeDialog") != null }
        assertNotNull(store.childFragmentManager.findFragmentByTag("UserMineOrderCodeDialog"))
    }

    @Test
    fun customerServiceShowsTheEmailOfTheAppConfig() {
        val store = openTab(MainTab2.STORE)
        val page = Robolectric.buildActivity(UserMineCustomerServiceActivity::class.java, store.opens(store.binding.ordersLayoutLink)).setup().get()
        assertEquals("kefu@service.example", (page.binding.extras as TextView).text.toString())
    }

    @Test
    fun feedbackFromTheStoresServiceDialogIsSubmittedAndListed() {
        val store = openTab(MainTab2.STORE)
        await { store.binding.liveRoomBlock.isShown }
        // The live room's customer-service row opens the store's service dialog; its feedback entry the list.
        store.binding.profileSubtitleRow.performClick()
        var dialog: View? = null
        await {
            dialog = store.childFragmentManager.findFragmentByTag("UserMineLiveCustomerServiceDialog")?.view
            dialog != null
        }
        assertEquals("阳光社区服务站", dialog!!.findViewById<TextView>(R.id.user_live_customer_store_name).text.toString())
        val listPage = Robolectric.buildActivity(UserMineFeedbackListActivity::class.java,
            store.opens(dialog!!.findViewById(R.id.user_live_customer_feedback))).setup()
        val list = listPage.get()
        list.findViewById<View>(R.id.user_feedback_list_add).performClick()
        val submit = Robolectric.buildActivity(UserMineFeedbackSubmitActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        (submit.binding.content as EditText).setText("门店服务很好")
        (submit.binding.contact as EditText).setText("李四")
        (submit.binding.phone as EditText).setText("13900000000")
        // One picture, handed in as the gallery picker hands its result to the page: it is uploaded and stored.
        val picture = java.io.File(submit.cacheDir, "feedback.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        OaidDispatcher(submit, 14).onPicked(arrayListOf(LocalMedia().apply { path = picture.path }))
        (submit.binding.action as View).performClick()
        await { submit.isFinishing }
        val stored = java.net.URL(start.server().baseUrl() + "app-api/member/feedback/page").readText()
        assertTrue(stored, Regex("\"image\":\"user/[^/\"]+/\\w+\\.png\"").containsMatchIn(stored))
        // Back on the list, the feedback shows; once answered, its rating reaches the backend.
        start.server().answerFeedback("已处理")
        listPage.pause().resume()
        await { list.findViewById<TextView>(R.id.user_feedback_record_content)?.text?.toString() == "门店服务很好" && list.findViewById<View>(R.id.user_feedback_record_evaluate).isShown }
        assertEquals("门店服务很好", list.findViewById<TextView>(R.id.user_feedback_record_content)?.text?.toString())
        list.findViewById<View>(R.id.user_feedback_record_evaluate).performClick()
        val detail = Robolectric.buildActivity(UserMineFeedbackDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        await { detail.evaluateAction.isShown }
        detail.rating.rating = 4f
        detail.evaluateAction.performClick()
        await { !detail.evaluateAction.isShown }
        assertEquals(4f, detail.rating.rating)
        assertTrue(detail.rating.isIndicator)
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
