package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The main pager's pages, one per MainTab2 in pager order. A home tab target that arrives before
 * the home page exists is handed to it as the arguments the intent extras use.
 */
class MainPageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val fragmentManager: FragmentManager = activity.supportFragmentManager

    var homeFragment: HomeFragment? = null
    var pendingTabId: Long? = null
    var pendingTabName: String? = null

    // Raised by reset, so every page gets a new id and is created afresh.
    private var generation = 0L

    override fun getItemCount(): Int = MainTab2.entries.size

    override fun getItemId(position: Int): Long = generation * itemCount + position

    override fun containsItem(itemId: Long): Boolean = itemId / itemCount == generation

    override fun createFragment(position: Int): Fragment = when (MainTab2.tabFromId(position)) {
        MainTab2.HOME -> HomeFragment().also { fragment ->
            if (pendingTabId != null || pendingTabName != null) {
                fragment.arguments = Bundle().apply {
                    pendingTabId?.let { putLong("home_tab_id", it) }
                    pendingTabName?.let { putString("home_tab_name", it) }
                }
                pendingTabId = null
                pendingTabName = null
            }
            homeFragment = fragment
        }
        MainTab2.LIFE -> LifeFragment()
        MainTab2.EARN -> EarnFragment()
        // The store tab (opened only with a store service and a session) is the mine page with its
        // store rows; the mine tab is that page always in its own mode (AlwaysEnabled), which hides them.
        MainTab2.STORE -> UserMineFragment()
        MainTab2.MINE -> AlwaysEnabled()
    }

    /** Drops every page, so the pages of the previous user are rebuilt. */
    fun reset() {
        homeFragment = null
        generation++
        notifyDataSetChanged()
    }
}
