/*
 * Logs a user in through the backend, then opens the tenant switch page. Choosing the second
 * listed tenant and confirming in its dialog must change the current tenant from "1" to "2" and
 * finish the page. idle advances the main looper in 100 ms steps, with short real sleeps, so
 * backend calls can complete in between.
 */
package com.brivelix.user.impl.ui.activity

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.wh.yuyabo.R
import com.wh.yuyabo.BackendRule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LockedSessionCache
import unnamed.MineSignIn

/**
 * Job 14 of the shell: after a center login the account's first tenant is current; the switch
 * page lists the backend's tenants, and picking another one and confirming it makes that tenant
 * current and closes the page.
 */
@RunWith(RobolectricTestRunner::class)
class UserMineSwitchTenantActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun pickedTenantBecomesCurrent() {
        MineSignIn.logIn(backend, "tenant-user")
        // Thirty rounds give about three seconds of looper time for the login to settle before the
        // current tenant is read.
        idle(30)
        assertEquals("1", LockedSessionCache.resolveCurrent()?.tenantId)

        val page = Robolectric.buildActivity(UserMineSwitchTenantActivity::class.java).setup().get()
        idle(30)
        val list = page.findViewById<RecyclerView>(R.id.user_switch_tenant_list)
        // The list is measured and laid out by hand so it creates its rows. With the backend's two
        // tenants it holds two children, and child 1 is the second tenant.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.childCount)
        list.getChildAt(1).performClick()
        idle(10)
        // The confirm dialog is found by its tag. The cast fails if clicking the row did not show
        // it.
        val confirm = page.supportFragmentManager.findFragmentByTag("TenantSwitchDialog") as DialogFragment
        confirm.dialog!!.findViewById<View>(R.id.user_scan_switch_confirm).performClick()
        idle(50)

        assertEquals("2", LockedSessionCache.resolveCurrent()?.tenantId)
        assertTrue(page.isFinishing)
    }

    private fun idle(times: Int) {
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
