/*
 * Lists the user's tenants and switches the active tenant, either through switchTenant for a
 * chosen item or through a fragment result carrying "tenant_id". onCreate binds the views by hand,
 * wires the back button, the result listener and the adapter, and then loads the list in a
 * coroutine. loadTenantList stores the selected tenant's id and name, and both switch paths
 * compare against that id so they skip the tenant already in use. A switch runs switchTenantRemote
 * and then prepareTenantSwitch. switchInProgress blocks overlapping switchTenant calls.
 */
package com.brivelix.user.impl.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.wh.yuyabo.R

import kotlinx.coroutines.launch

import unnamed.ActivityInitializer
import unnamed.ActivityUserMineSwitchTenantBinding
import unnamed.AsterManager
import unnamed.UserMineTenant
import unnamed.SessionManager
import unnamed.SwitchingFunction
import unnamed.TenantSwitchAdapter
import unnamed.LockedSessionCache
import unnamed.UserMineRepositoryImpl
import unnamed.UserSession

class UserMineSwitchTenantActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUserMineSwitchTenantBinding
    private val tenantRepository = UserMineRepositoryImpl()
    /**
     * Its items list is cleared and refilled on every loadTenantList call.
     */
    @JvmField val tenantAdapter = TenantSwitchAdapter(SwitchingFunction(this, 4))

    /**
     * Set before the switch coroutine starts and cleared only at the end of that coroutine, so a
     * second switchTenant call made meanwhile returns early.
     */
    @JvmField
    var switchInProgress = false
    /**
     * Stays null when no loaded item is selected, so any non-null tenant id then counts as a
     * different tenant.
     */
    @JvmField var currentTenantId: String? = null
    @JvmField
    var currentTenantName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityInitializer.initialize(this)

        // Binds the layout by hand; every required child view must be present.
        val view = layoutInflater.inflate(R.layout.activity_user_mine_switch_tenant, null, false)
        val backButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.user_switch_tenant_back)
            ?: throw missingView(view, R.id.user_switch_tenant_back)
        val emptyView = ViewBindings.findChildViewById<TextView>(view, R.id.user_switch_tenant_empty)
            ?: throw missingView(view, R.id.user_switch_tenant_empty)
        val listView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.user_switch_tenant_list)
            ?: throw missingView(view, R.id.user_switch_tenant_list)
        ViewBindings.findChildViewById<TextView>(view, R.id.user_switch_tenant_title)
            ?: throw missingView(view, R.id.user_switch_tenant_title)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.user_switch_tenant_toolbar)
            ?: throw missingView(view, R.id.user_switch_tenant_toolbar)
        val layout = view as LinearLayout
        // Later code reads these views back through binding.sizesOrParams, binding.cache and
        // binding.extras, cast to ImageButton, TextView and RecyclerView.
        binding = ActivityUserMineSwitchTenantBinding(layout, backButton, emptyView, listView, 4)
        setContentView(layout)

        (binding.sizesOrParams as ImageButton).setOnClickListener { finish() }

        // If the current tenant is "a", a result with "b" switches and closes the screen. A result
        // with "a", or a null id while no tenant is selected, does nothing and the screen stays
        // open.
        supportFragmentManager.setFragmentResultListener(
            "user_mine_switch_tenant_confirm",
            this
        ) { _, bundle ->
            val tenantId = bundle.getString("tenant_id")
            lifecycleScope.launch {
                if (tenantId != currentTenantId) {
                    applyTenantSwitch(tenantId)
                    finish()
                }
            }
        }

        (binding.extras as RecyclerView).layoutManager = LinearLayoutManager(this)
        (binding.extras as RecyclerView).adapter = tenantAdapter
        (binding.cache as TextView).visibility = View.GONE
        (binding.extras as RecyclerView).visibility = View.GONE
        // The empty text and the list both start hidden, so neither shows until the first load
        // decides which one to reveal.
        lifecycleScope.launch {
            loadTenantList()
        }
    }

    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    suspend fun loadTenantList() {
        val items = tenantRepository.loadTenantCards()
        // If several items are flagged as selected, the first one wins.
        val selected = items.firstOrNull { it.selected }
        currentTenantId = selected?.tenantId
        currentTenantName = selected?.tenantName
        tenantAdapter.items.clear()
        tenantAdapter.items.addAll(items)
        // The whole list is replaced, so the full data-set notification is used rather than
        // per-item updates.
        tenantAdapter.notifyDataSetChanged()
        (binding.cache as TextView).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        (binding.extras as RecyclerView).visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    fun switchTenant(item: UserMineTenant) {
        // Items without an id cannot be switched to and are ignored.
        val tenantId = item.tenantId ?: return
        if (tenantId == currentTenantId || switchInProgress) {
            return
        }
        switchInProgress = true
        lifecycleScope.launch {
            // The list is reloaded only after an eligible switch, so the selection shown follows
            // the server. The Boolean results of the switch steps are not checked.
            if (checkTenantSwitchEligibility()) {
                applyTenantSwitch(tenantId)
                loadTenantList()
            }
            switchInProgress = false
        }
    }

    // Switches to the given tenant on the server, then checks the tenant status; blank ids are ignored.
    private suspend fun applyTenantSwitch(tenantId: String?) {
        // An id such as "  " returns before any remote call is made.
        val id = tenantId?.takeUnless { it.isBlank() } ?: return
        switchTenantRemote(id)
        prepareTenantSwitch()
    }

    /**
     * Returns false when the SessionManager capability lookup throws or yields null. Otherwise it
     * returns true exactly when refreshCurrent completes without throwing, and its return value is
     * ignored.
     */
    suspend fun checkTenantSwitchEligibility(): Boolean {
        runCatching {
            AsterManager.typeImage.getCapability(SessionManager::class.java)
        }.getOrNull() ?: return false
        return runCatching {
            LockedSessionCache.refreshCurrent()
        }.isSuccess
    }

    suspend fun prepareTenantSwitch(): Boolean {
        // False when the UserSession capability is missing or checkTenantStatus() throws.
        val tenantManager = runCatching {
            AsterManager.typeImage.getCapability(UserSession::class.java)
        }.getOrNull() ?: return false
        return runCatching {
            tenantManager.checkTenantStatus()
        }.getOrDefault(false)
    }

    /**
     * The capability is used only as a presence check. The result is whatever
     * LockedSessionCache.switchTenant returns, or false if that call throws.
     */
    suspend fun switchTenantRemote(tenantId: String): Boolean {
        runCatching {
            AsterManager.typeImage.getCapability(SessionManager::class.java)
        }.getOrNull() ?: return false
        return runCatching {
            LockedSessionCache.switchTenant(tenantId)
        }.getOrDefault(false)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
