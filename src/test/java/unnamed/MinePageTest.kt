package unnamed

import android.os.Looper
import android.view.View
import com.wh.yuyabo.R
import com.wh.yuyabo.BackendRule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 16: a signed-in user opens the mine tab; the page shows the backend's profile and, after the load, its inline ad. */
@RunWith(RobolectricTestRunner::class)
class MinePageTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun start() {
        MineSignIn.signIn("mine-user")
    }

    @Test
    fun mineTabShowsTheProfileAndItsAd() {
        val mine = MineSignIn.openMineTab()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (mine.binding.nicknameText.text.toString() == "测试用户" && mine.binding.rlMineAdView.childCount > 0) break
            Thread.sleep(20)
        }
        assertEquals("测试用户", mine.binding.nicknameText.text.toString())
        assertEquals(mine.getString(R.string.user_mine_bind_wechat), mine.binding.wechatButton.text.toString())
        assertEquals(View.VISIBLE, mine.binding.rlMineAdView.visibility)
    }

    @Test
    fun storeSearchListsTheMatchingStores() {
        val mine = MineSignIn.openMineTab()
        mine.binding.editProfileButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = mine.childFragmentManager.fragments.filterIsInstance<StoreSearchDialog>().single()
        search.binding!!.userStoreSearchInput.setText("阳光")
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (search.resultAdapter.itemCount == 2) break
            Thread.sleep(20)
        }
        assertEquals(2, search.resultAdapter.itemCount)
    }
}
