/*
 * Shows the signed-in user's profile screen and lets the user bind WeChat or sync their profile
 * from it. onCreate looks up every required view, builds the binding and starts the first load;
 * onResume reloads the profile unless the activity is coming back from WeChat. The WeChat flow
 * runs in a fixed order: startWechatLogin records the pending request and waits for the matching
 * response. handleWechatResult then consumes the request and the response once, calls syncWechat
 * and reloads. userInfo, pendingWechatLogin and syncing are shared state, and refreshSyncButtons
 * reads all three to decide whether the WeChat controls are enabled.
 */
package com.brivelix.user.impl.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.wh.yuyabo.R
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ActivityInitializer
import unnamed.ActivityUserMineProfileBinding
import unnamed.AuthResult
import unnamed.ErrorThrower
import unnamed.LiveRoomInfo
import unnamed.LoadingDialog
import unnamed.PendingWechatRequest
import unnamed.StatusLevel
import unnamed.ToastHelper
import unnamed.UserInfoBinding
import unnamed.UserMineOverview
import unnamed.UserMineProfile
import unnamed.UserMineRepositoryImpl
import unnamed.WechatAuthRequest
import unnamed.WechatHelper
import unnamed.ImageLoader

class UserMineProfileActivity : AppCompatActivity() {
    /**
     * None is 0, passed to the compound-drawable setter for the sides that get no drawable.
     */
    companion object {
        @JvmField
        val None = 0
    }

    /**
     * Assigned only in onCreate, and only when every required view is found; any method reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityUserMineProfileBinding
    val profileRepository = UserMineRepositoryImpl()
    /**
     * Set by bindOverview; while it is null, refreshSyncButtons keeps both WeChat controls
     * disabled.
     */
    @JvmField var userInfo: UserMineProfile? = null
    /**
     * Filled by the collector launched in startWechatLogin and cleared by handleWechatResult once
     * it is handled.
     */
    var wechatAuthResult: AuthResult? = null
    /**
     * Scene and state of the WeChat request in flight; while non-null, both WeChat controls stay
     * disabled.
     */
    @JvmField var pendingWechatLogin: PendingWechatRequest? = null
    /**
     * True only while profileRepository.syncWechat is running.
     */
    @JvmField var syncing = false
    var loadingDialog: LoadingDialog? = null
    /**
     * True from sending an auth request until the next onResume, which then skips its reload.
     */
    var awaitingWechatReturn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityInitializer.initialize(this)
        // Inflated without a parent; it only becomes the content view once binding succeeds.
        val root = layoutInflater.inflate(R.layout.activity_user_mine_profile, null, false)
        // Id of the view currently looked up, reported when it is missing
        var missingId = R.id.user_profile_app_id_row
        // Each lookup leaves this labeled block on null, so missingId still names the missing view
        // and execution falls through to the fail call after it. The success path returns from
        // onCreate instead.
        run bind@{
            val appIdRowView = ViewBindings.findChildViewById<View>(root, R.id.user_profile_app_id_row)
                ?: return@bind
            val appIdRow = UserInfoBinding.bind(appIdRowView)
            missingId = R.id.user_profile_avatar
            val avatar = ViewBindings.findChildViewById<ImageView>(root, R.id.user_profile_avatar)
                ?: return@bind
            missingId = R.id.user_profile_back
            val back = ViewBindings.findChildViewById<ImageButton>(root, R.id.user_profile_back)
                ?: return@bind
            missingId = R.id.user_profile_live_room_row
            val liveRoomRowView = ViewBindings.findChildViewById<View>(root, R.id.user_profile_live_room_row)
                ?: return@bind
            val liveRoomRow = UserInfoBinding.bind(liveRoomRowView)
            missingId = R.id.user_profile_loading
            val loading = ViewBindings.findChildViewById<ProgressBar>(root, R.id.user_profile_loading)
                ?: return@bind
            missingId = R.id.user_profile_member_divider
            val memberDivider = ViewBindings.findChildViewById<View>(root, R.id.user_profile_member_divider)
                ?: return@bind
            missingId = R.id.user_profile_member_row
            val memberRowView = ViewBindings.findChildViewById<View>(root, R.id.user_profile_member_row)
                ?: return@bind
            val memberRow = UserInfoBinding.bind(memberRowView)
            missingId = R.id.user_profile_mobile_row
            val mobileRowView = ViewBindings.findChildViewById<View>(root, R.id.user_profile_mobile_row)
                ?: return@bind
            val mobileRow = UserInfoBinding.bind(mobileRowView)
            missingId = R.id.user_profile_nickname_value
            val nickname = ViewBindings.findChildViewById<TextView>(root, R.id.user_profile_nickname_value)
                ?: return@bind
            missingId = R.id.user_profile_role_divider
            val roleDivider = ViewBindings.findChildViewById<View>(root, R.id.user_profile_role_divider)
                ?: return@bind
            missingId = R.id.user_profile_role_row
            val roleRowView = ViewBindings.findChildViewById<View>(root, R.id.user_profile_role_row)
                ?: return@bind
            val roleRow = UserInfoBinding.bind(roleRowView)
            missingId = R.id.user_profile_sync_wechat_info
            val syncWechatInfo = ViewBindings.findChildViewById<AppCompatButton>(root, R.id.user_profile_sync_wechat_info)
                ?: return@bind
            missingId = R.id.user_profile_wechat_row
            val wechatRowView = ViewBindings.findChildViewById<View>(root, R.id.user_profile_wechat_row)
                ?: return@bind
            // The WeChat row is assembled by hand, so its two child views are checked here; a
            // missing child is reported by its own id and ends onCreate directly.
            val wechatLabel = ViewBindings.findChildViewById<TextView>(wechatRowView, R.id.user_info_label)
            if (wechatLabel == null) {
                ErrorThrower.fail(
                    "Missing required view with ID: " +
                        wechatRowView.resources.getResourceName(R.id.user_info_label)
                )
                return
            }
            val wechatValue = ViewBindings.findChildViewById<TextView>(wechatRowView, R.id.user_info_value)
            if (wechatValue == null) {
                ErrorThrower.fail(
                    "Missing required view with ID: " +
                        wechatRowView.resources.getResourceName(R.id.user_info_value)
                )
                return
            }
            val wechatRow = UserInfoBinding(wechatRowView as LinearLayout, wechatLabel, wechatValue, 3)
            val yuedouRowView = ViewBindings.findChildViewById<View>(root, R.id.user_profile_yuedou_row)
            if (yuedouRowView == null) {
                missingId = R.id.user_profile_yuedou_row
                return@bind
            }
            // Only checks that the row is complete; the row itself is not kept
            UserInfoBinding.bind(yuedouRowView)
            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            val rootLayout = root as LinearLayout
            binding = ActivityUserMineProfileBinding(
                rootLayout,
                appIdRow,
                avatar,
                back,
                liveRoomRow,
                loading,
                memberDivider,
                memberRow,
                mobileRow,
                nickname,
                roleDivider,
                roleRow,
                syncWechatInfo,
                wechatRow,
            )
            setContentView(rootLayout)

            // Puts an arrow only on the end side of the mobile value.
            binding.mobileRow.userInfoValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                None,
                None,
                R.drawable.user_ic_arrow_right,
                None,
            )
            // Converts 8dp to pixels; for example, a density of 2.75 gives 22 after truncation.
            binding.mobileRow.userInfoValue.compoundDrawablePadding =
                (8f * resources.displayMetrics.density).toInt()
            // Tapping the mobile row only shows a read-only notice and never edits the number.
            binding.mobileRow.rootLayout.setOnClickListener {
                ToastHelper.show(this, R.string.user_mine_profile_mobile_readonly, StatusLevel.INFO)
            }
            binding.back.setOnClickListener { finish() }

            // The row starts a bind request and the button starts a profile sync;
            // refreshSyncButtons gates both.
            binding.wechatRow.rootLayout.setOnClickListener {
                startWechatLogin(WechatAuthRequest.BindWechat)
            }
            binding.syncWechatInfo.setOnClickListener {
                startWechatLogin(WechatAuthRequest.SyncProfile)
            }
            // userInfo is still null here, so both controls start disabled until an overview
            // arrives.
            refreshSyncButtons()

            // This first load shows no spinner. onResume runs after onCreate and also calls
            // reloadProfile, which fetches again with the spinner.
            lifecycleScope.launch { fetchProfile() }
            return
        }
        ErrorThrower.fail("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // On the resume that follows a WeChat hand-off, the reload is skipped, because a
        // successful sync reloads by itself once syncWechat returns.
        if (awaitingWechatReturn) {
            awaitingWechatReturn = false
        } else {
            reloadProfile()
        }
        // Runs on every resume; it does nothing unless both a pending request and its result are
        // present.
        handleWechatResult()
    }

    suspend fun fetchProfile() {
        // A null overview leaves every view as it was.
        profileRepository.loadMineOverview()?.let { bindOverview(it) }
    }

    fun handleWechatResult() {
        // If either value is missing, nothing is cleared, so a later call from the collector or
        // from onResume can still finish the request.
        val request = pendingWechatLogin ?: return
        val result = wechatAuthResult ?: return
        // Trims the code and turns an empty result into null; for example, "  " becomes null and
        // leads to a failure branch.
        val authCode = result.code?.trim()?.takeIf { it.isNotEmpty() }
        // Both values are cleared before branching, so when the collector and onResume each call
        // this method, only the first call acts on the result.
        pendingWechatLogin = null
        wechatAuthResult = null
        if (result.isSuccess && authCode != null) {
            val scene = request.scene
            // syncing keeps the controls disabled until the sync returns, then reloadProfile shows
            // the updated data.
            syncing = true
            refreshSyncButtons()
            lifecycleScope.launch {
                profileRepository.syncWechat(scene, authCode)
                syncing = false
                refreshSyncButtons()
                reloadProfile()
            }
        } else if (result.errCode == -2) {
            // -2: the user cancelled the WeChat authorization
            refreshSyncButtons()
            ToastHelper.show(this, R.string.user_mine_profile_wechat_cancelled, StatusLevel.INFO)
        } else {
            // Shows WeChat's own error text when it is not blank, otherwise a generic failure
            // string.
            refreshSyncButtons()
            ToastHelper.showWarning(
                this,
                result.errStr?.takeIf { !it.isBlank() }
                    ?: getString(R.string.user_mine_profile_wechat_auth_failed),
                StatusLevel.WARNING,
            )
        }
    }

    fun reloadProfile() {
        // The spinner is hidden after the fetch whether or not an overview came back.
        binding.loading.visibility = View.VISIBLE
        lifecycleScope.launch {
            fetchProfile()
            binding.loading.visibility = View.GONE
        }
    }

    fun loadAvatar(avatarUrl: String?) {
        // A null, empty or whitespace-only URL shows the default avatar.
        if (avatarUrl.isNullOrBlank()) {
            binding.avatar.setImageResource(R.drawable.user_ic_avatar_default)
        } else {
            ImageLoader.load(binding.avatar, avatarUrl)
        }
    }

    fun bindOverview(overview: UserMineOverview) {
        val profile: UserMineProfile = overview.profile
        val liveRoom: LiveRoomInfo = overview.liveRoom
        // Storing the profile here lets the refreshSyncButtons call inside updateWechatRow enable
        // the controls.
        userInfo = profile
        loadAvatar(profile.avatarUrl)
        binding.nickname.text = profile.nickname
        binding.appIdRow.userInfoLabel.setText(R.string.user_mine_profile_app_id)
        // Keeps the text after the full-width-colon prefix; for example, "ID：12345" becomes
        // "12345". If the prefix is absent, substringAfter returns the whole text.
        binding.appIdRow.userInfoValue.text = profile.appIdText.substringAfter("ID\uff1a").trim()
        binding.mobileRow.userInfoLabel.setText(R.string.user_mine_profile_mobile)
        binding.mobileRow.userInfoValue.text =
            profile.mobileRawText?.takeIf { it != "---" } ?: getString(R.string.user_mine_profile_mobile_unbound)
        updateWechatRow(profile.wechatBound)
        binding.liveRoomRow.userInfoLabel.setText(R.string.user_mine_profile_live_room)
        binding.liveRoomRow.userInfoValue.text = liveRoom.name

        binding.roleRow.userInfoLabel.setText(R.string.user_mine_live_role)
        binding.roleRow.userInfoValue.text = liveRoom.roleText
        // A blank role text hides the row and its divider together; the member row below follows
        // the same rule.
        val roleHidden = liveRoom.roleText.isBlank()
        binding.roleRow.rootLayout.visibility = if (roleHidden) View.GONE else View.VISIBLE
        binding.roleDivider.visibility = if (roleHidden) View.GONE else View.VISIBLE

        binding.memberRow.userInfoLabel.setText(R.string.user_mine_live_member)
        binding.memberRow.userInfoValue.text = liveRoom.memberText
        val memberHidden = liveRoom.memberText.isBlank()
        binding.memberRow.rootLayout.visibility = if (memberHidden) View.GONE else View.VISIBLE
        binding.memberDivider.visibility = if (memberHidden) View.GONE else View.VISIBLE
    }

    fun updateWechatRow(bound: Boolean) {
        binding.wechatRow.userInfoLabel.setText(R.string.user_mine_profile_wechat)
        binding.wechatRow.userInfoValue.text = if (bound) {
            getString(R.string.user_mine_profile_wechat_bound)
        } else {
            getString(R.string.user_mine_profile_wechat_unbound)
        }
        // The sync button is only visible once WeChat is bound.
        binding.syncWechatInfo.visibility = if (bound) View.VISIBLE else View.GONE
        refreshSyncButtons()
    }

    fun startWechatLogin(scene: WechatAuthRequest) {
        // WeChat must be configured and registered before the install check is worth making.
        if (WechatHelper.appId.isBlank() || !WechatHelper.registered) {
            ToastHelper.show(this, R.string.user_mine_profile_wechat_unavailable, StatusLevel.WARNING)
            return
        }
        if (!WechatHelper.isWechatInstalled()) {
            ToastHelper.show(this, R.string.user_mine_profile_wechat_not_installed, StatusLevel.WARNING)
            return
        }
        // The state is the scene's prefix plus a random UUID, so only the response to this exact
        // request matches the filter below.
        val state = scene.state + UUID.randomUUID()
        pendingWechatLogin = PendingWechatRequest(scene, state)
        // Drops any earlier result so it cannot be paired with this new request.
        wechatAuthResult = null
        awaitingWechatReturn = true
        refreshSyncButtons()
        // WeChat's answer to this request (WXEntryActivity hands it to WechatHelper) is kept for
        // handleWechatResult, which runs again on the next resume.
        lifecycleScope.launch {
            // first suspends until a response with an equal state arrives; the coroutine lives in
            // lifecycleScope, so it is cancelled when the activity is destroyed.
            wechatAuthResult = (WechatHelper.authResponses as Flow<AuthResult>).first { it.state == state }
            handleWechatResult()
        }
        if (!WechatHelper.sendAuthRequest(state)) {
            // If the request could not be sent, the pending state and resume flag are reverted,
            // which re-enables the controls.
            pendingWechatLogin = null
            awaitingWechatReturn = false
            refreshSyncButtons()
            ToastHelper.show(this, R.string.user_mine_profile_wechat_launch_failed, StatusLevel.WARNING)
        }
    }

    fun refreshSyncButtons() {
        // The controls are enabled only when a profile is loaded, no request is pending and no
        // sync is running.
        val enabled = userInfo != null && pendingWechatLogin == null && !syncing
        binding.wechatRow.rootLayout.isEnabled = enabled
        binding.syncWechatInfo.isEnabled = enabled
    }
}
