/*
 * Shows an earnings ledger in two modes picked by getLedgerKind: a wallet mode with coin, income
 * and orders tabs that list records, and a withdraw mode that lists cash-out amounts in a
 * two-column grid. onCreate binds views by id and wires listeners. It then collects the view
 * model's state into renderState, which rebuilds every label and the Row list on each emission.
 * performWithdraw asks CashoutManager how to cash out, and may detour through terms confirmation,
 * phone binding or the pay-auth round trip in requestWechatAuth before opening EarnResultActivity.
 * Mutable fields carry selection, refresh and auth-wait state between lifecycle callbacks.
 */
package com.brivelix.earn.impl.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.brivelix.auth.impl.ui.activity.AuthCurrentMobileBindingActivity
import com.wh.yuyabo.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.AgreementSpan
import unnamed.BaseEdgeToEdgeActivity2
import unnamed.CashoutIntercepted
import unnamed.CashoutManager
import unnamed.CashoutReady
import unnamed.CashoutUnavailable
import unnamed.ButtonAction
import unnamed.CenterAlertDialog
import unnamed.EarnDetailAdapter
import unnamed.EarnDetailsBinding
import unnamed.EarnDetailsClickListener
import unnamed.EarnDetailsInsetsListener
import unnamed.EarnWithdrawOptionAdapter
import unnamed.EarnWithdrawOrderResp
import unnamed.FixedWidthDialog
import unnamed.HeaderLayoutListener
import unnamed.MiniProgramAccount
import unnamed.MobileBindingService
import unnamed.PayAuthCallbacks
import unnamed.PayAuthLauncher
import unnamed.PayAuthService
import unnamed.PhoneBindingRequired
import unnamed.ReceiverCallbackDispatcher
import unnamed.Row
import unnamed.AsterManager
import unnamed.TermsConfirmationRequired
import unnamed.StatusLevel
import unnamed.ToastHelper
import unnamed.PageState
import unnamed.WalletViewModel
import unnamed.WechatAuthResult
import unnamed.PurchaseOption
import unnamed.SystemUtils
import unnamed.WithdrawOptionDecoration

/**
 * Open so a subclass can override getLedgerKind. The base returns "wallet", and every mode branch
 * below compares that value with "wallet" or "withdraw".
 */
open class EarnDetailsActivity : BaseEdgeToEdgeActivity2() {

    /**
     * Assigned in onCreate before the state collector starts, so renderState never sees it
     * uninitialized. Any earlier access throws.
     */
    lateinit var binding: EarnDetailsBinding
    /**
     * The chosen option in cents, matched against PurchaseOption.amountCent and parsed back from a
     * row key. Null means nothing is chosen. renderState may replace it, and onSaveInstanceState
     * persists it.
     */
    var selectedAmount: Long? = null
    /**
     * The coroutine started by launchAction. While it is active, further launchAction calls are
     * dropped, so a double tap cannot start a second action.
     */
    var pendingJob: Job? = null
    /**
     * Set in onPause and consumed and cleared in onResume. onNewIntent clears it because it
     * refreshes on its own.
     */
    var shouldRefresh: Boolean = false
    /**
     * One-shot flag: when true, the next onPause does not schedule a refresh, and onPause resets
     * it to false.
     */
    var ignorePause: Boolean = false
    /**
     * The confirm dialog showing now. Its dismiss listener clears this only if it is still the
     * same instance, and onDestroy dismisses whatever is here.
     */
    var dialog: CenterAlertDialog? = null
    /**
     * The result requestWechatAuth is waiting on. It is completed by a PayAuthCallbacks result
     * with the matching token, completed with null from onResume, or cancelled in
     * requestWechatAuth's finally block or in onDestroy.
     */
    var authJob: CompletableDeferred<WechatAuthResult?>? = null
    /**
     * Random token sent with the pay-auth launch. Callbacks carrying any other token are ignored
     * by the collector in onCreate.
     */
    var orderToken: String? = null
    /**
     * True only while requestWechatAuth is inside its try block. onPause and onResume read it to
     * tell a trip to the auth screen apart from an ordinary pause.
     */
    var authInProgress: Boolean = false
    /**
     * Set by onPause during an auth attempt, so the following onResume knows the user left and
     * came back. Reset when the attempt ends.
     */
    var authResumed: Boolean = false
    /**
     * Lazy so the provider is only built on first use, after the activity exists.
     */
    val viewModelLazy = lazy { ViewModelProvider(this)[WalletViewModel::class.java] }
    val repositoryLazy = lazy { CashoutManager(this) }

    /**
     * Built lazily on first use. Its second argument is true only in wallet mode, and its clicks
     * go through rowClickListener(0).
     */
    val incomeAdapterLazy = lazy { EarnDetailAdapter(rowClickListener(0), getLedgerKind() == "wallet") }

    /**
     * Unlike the income adapter, this is built eagerly during construction, so rowClickListener
     * runs as soon as the activity object is created.
     */
    val withdrawAdapter = EarnWithdrawOptionAdapter(rowClickListener(1))
    /**
     * The account key captured in onCreate. onResume and onNewIntent finish the screen when the
     * current key differs, so an account switch closes it.
     */
    var sessionId: String = ""

    fun getWalletRepository(): CashoutManager = repositoryLazy.value

    open fun getLedgerKind(): String = "wallet"

    override fun getViewModel(): WalletViewModel = viewModelLazy.value

    /**
     * Ignores taps while the state is busy or loading, so the selection cannot change under a
     * running request.
     */
    fun onRowClick(row: Row) {
        if (getViewModel().state.value.busy || getViewModel().state.value.loading) {
            return
        }
        // Withdraw mode: a disabled option only explains itself through its description. An
        // enabled one becomes the selection and re-renders at once with the current state, so the
        // highlight and submit button update without a new emission.
        if (getLedgerKind() == "withdraw") {
            if (!row.enabled) {
                showToast(row.description)
                return
            }
            // Option rows carry amountCent.toString() as their key, so this recovers the cents. A
            // key that does not parse clears the selection.
            selectedAmount = row.key.toLongOrNull()
            renderState(getViewModel().state.value)
            return
        }
        // In wallet mode only the orders tab reacts, opening the result screen with the row key as
        // the order. launchAction keeps repeated taps from stacking launches.
        if (getViewModel().state.value.kind == "orders") {
            launchAction {
                startActivity(Intent(this, EarnResultActivity::class.java).putExtra("order", row.key))
            }
        }
    }

    /**
     * Rebuilds every view from one PageState. It runs on each state emission and after a row tap,
     * so it must stay idempotent. It derives text, enablement, selection and rows from the state
     * plus selectedAmount and the saved resumable amount.
     */
    fun renderState(state: PageState) {
        val page = state.page
        val error = state.error
        val kind = state.kind
        val busy = state.busy
        val loading = state.loading
        // Income balance is in cents and shown in yuan through formatAmount.
        binding.balance.text = formatAmount(page?.wallet?.incomeBalanceCent)
        if (getLedgerKind() == "withdraw") {
            binding.withdrawBalance.text = formatAmount(page?.wallet?.incomeBalanceCent)
        }
        // Coins are truncated to whole units: 12.9 shows as "12" and -0.5 as "0". A missing wallet
        // shows the placeholder string.
        val coins = page?.wallet?.coinBalance?.setScale(0, RoundingMode.DOWN)?.toPlainString()
            ?: getString(R.string.earn_amount_missing)
        binding.coins.text = getString(R.string.earn_wallet_coins, coins)
        // The spinner shows while either loading or busy is set.
        binding.progress.visibility = if (!loading && !busy) View.GONE else View.VISIBLE
        binding.submit.isEnabled = !loading && !busy && page != null
        // In withdraw mode a saved amount for this session switches the label to the resume text,
        // matching the resume branch at the start of performWithdraw.
        binding.submit.setText(if (getLedgerKind() == "withdraw" && getWalletRepository().getSavedAmount(sessionId) != null) {
            R.string.earn_resume_withdraw
        } else {
            if (getLedgerKind() == "withdraw") R.string.earn_withdraw_now else R.string.earn_withdraw_submit
        })
        // The load-more control is only visible while the state says more pages exist, and it is
        // disabled during any request.
        binding.more.visibility = if (state.hasMore) View.VISIBLE else View.GONE
        binding.more.isEnabled = !loading && !busy
        binding.refresh.isEnabled = !loading && !busy
        // Exactly one tab is selected, the one whose kind equals state.kind. All tabs are disabled
        // while busy but stay usable during a plain load.
        listOf(
            binding.coinTab to "coin",
            binding.incomeTab to "income",
            binding.ordersTab to "orders",
        ).forEach { (view, tabKind) ->
            view.isSelected = kind == tabKind
            view.isEnabled = !busy
        }
        // Bold marks the selected tab only in wallet mode. Subclass layouts keep their own
        // styling.
        if (getLedgerKind() == "wallet") {
            listOf(binding.coinTab, binding.incomeTab, binding.ordersTab).forEach { view ->
                view.setTypeface(null, if (view.isSelected) Typeface.BOLD else Typeface.NORMAL)
            }
        }
        // Withdraw rows come from SystemUtils.buildSkuList, which is given the channel config, the
        // welfare task and the balance. Its result is cast to a list of PurchaseOption.
        val rows: List<Row> = if (getLedgerKind() == "withdraw") {
            @Suppress("UNCHECKED_CAST")
            val options = SystemUtils.buildSkuList(
                page?.config?.channelInfo,
                page?.features?.welfareTask,
                page?.wallet?.incomeBalanceCent,
            ) as List<PurchaseOption>
            // The selection is only adjusted once a page is loaded and no load is running, so a
            // reload does not drop the user's choice. Example: options 100 (available) and 500
            // (unavailable) with nothing chosen select 100. Two available options with nothing
            // chosen leave it null.
            if (!loading && page != null) {
                val current = selectedAmount
                // Keep the current choice while it is still available, else pick the only available option
                selectedAmount = if (current != null && options.any { it.available && it.amountCent == current }) {
                    current
                } else {
                    options.singleOrNull { it.available }?.amountCent
                }
            }
            // Each option becomes one Row keyed by its cents, and its enabled state mirrors
            // option.available, which onRowClick checks.
            options.map { option ->
                val amountCent = option.amountCent
                val current = selectedAmount
                val selected = current != null && amountCent == current
                // Trims trailing zeros, then a dangling point: 100 cents gives "1.00", "1." and
                // finally "1". 150 gives "1.5" and 1000 gives "10".
                val title = formatAmount(BigDecimal.valueOf(amountCent)).trimEnd('0').trimEnd('.')
                // Unavailable options explain why through their tier. With no tier, the reason is
                // the balance.
                val description = if (option.available) {
                    getString(R.string.earn_option_available)
                } else {
                    val qualification = option.tier
                    if (qualification != null) {
                        // Status matching ignores case. Anything other than AVAILABLE or EXPIRED
                        // counts as locked.
                        val status = if (qualification.status.equals("AVAILABLE", ignoreCase = true)) {
                            getString(R.string.earn_option_available)
                        } else if (qualification.status.equals("EXPIRED", ignoreCase = true)) {
                            getString(R.string.earn_qualification_expired)
                        } else {
                            // The locked text shows remainingSignDays, else continuousSignDays,
                            // else 0.
                            getString(
                                R.string.earn_qualification_locked,
                                qualification.remainingSignDays ?: qualification.continuousSignDays ?: 0
                            )
                        }
                        val unlock = qualification.qualificationUnlockDate?.let { getString(R.string.earn_unlock_date, it) }
                        // A numeric expire time is read as epoch milliseconds after trimming and
                        // formatted as a date in the Asia/Shanghai zone. Non-numeric text is shown
                        // verbatim.
                        val expire = qualification.qualificationExpireTime?.let { expireTime ->
                            val millis = expireTime.trim().toLongOrNull()
                            val date = if (millis != null) {
                                SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply {
                                    timeZone = TimeZone.getTimeZone("Asia/Shanghai")
                                }.format(Date(millis))
                            } else {
                                expireTime
                            }
                            getString(R.string.earn_expire_date, date)
                        }
                        // Status, unlock date and expiry each go on their own line, and absent
                        // parts are skipped.
                        listOfNotNull(status, unlock, expire).joinToString("\n")
                    } else {
                        getString(R.string.earn_balance_insufficient)
                    }
                }
                Row(amountCent.toString(), title, description, option.available, selected, "", 0, "", false, 0x20 or 0x40 or 0x80 or 0x100)
            }
        } else if (kind == "orders") {
            // Order rows fall back to "order:<index>" when withdrawalNo is missing, so every row
            // still has a key.
            state.orders.mapIndexed { index, order ->
                val key = order.withdrawalNo ?: "order:$index"
                // Only SUCCESS and FAIL have their own text. Any other status, null included,
                // reads as processing.
                val status = getString(when (order.status) {
                    "SUCCESS" -> R.string.earn_withdraw_success
                    "FAIL" -> R.string.earn_withdraw_failed
                    else -> R.string.earn_withdraw_processing
                })
                val time = order.createTime ?: ""
                // A missing amount renders the placeholder from formatAmount inside the yuan
                // string.
                val amount = getString(R.string.earn_amount_yuan, formatAmount(order.amountCent?.let { BigDecimal.valueOf(it) }))
                Row(key, status, time, true, false, amount, 0, "", false, 0x8 or 0x10 or 0x40 or 0x80 or 0x100)
            }
        } else {
            // Coin and income tabs share this branch. The income tab is told apart by kind ==
            // "income".
            state.records.mapIndexed { index, record ->
                val isIncome = kind == "income"
                // For income, a known sourceChannel fixes the title. For an unknown channel the
                // generic title is used only when the description is blank. Otherwise null here
                // lets the description become the title.
                val titleRes = if (isIncome) {
                    when (record.sourceChannel) {
                        "SETTLEMENT" -> R.string.earn_record_income_settlement
                        "WITHDRAW_DEDUCT" -> R.string.earn_record_withdraw_deduct
                        "WITHDRAW_RETURN" -> R.string.earn_record_withdraw_return
                        "ADJUST" -> R.string.earn_record_manual_adjust
                        else -> {
                            if (record.description.isNullOrBlank()) R.string.earn_record_income_change else null
                        }
                    }
                } else {
                    // For coins, a non-blank description always wins. Without one, changeType
                    // picks the title, and unknown types get the generic coin-change title.
                    if (record.description.isNullOrBlank()) {
                        when (record.changeType) {
                            "SETTLE_DEDUCT" -> R.string.earn_record_settlement_income
                            "PANGLE" -> R.string.earn_record_video_reward
                            "IOT_REWARD" -> R.string.earn_record_device_bind
                            "COURSE_REWARD" -> R.string.earn_record_course_reward
                            "AD_REWARD" -> R.string.earn_record_video_reward
                            "ADJUST" -> R.string.earn_record_adjust
                            "COURSE" -> R.string.earn_record_course_reward
                            "DAILY_SIGN" -> R.string.earn_record_daily_sign_reward
                            else -> R.string.earn_record_coin_change
                        }
                    } else {
                        null
                    }
                }
                // Only coin records get a tag. Income records and unknown change types get an
                // empty tag.
                val tagRes = if (!isIncome) {
                    when (record.changeType) {
                        "PANGLE" -> R.string.earn_record_tag_ad
                        "IOT_REWARD" -> R.string.earn_record_tag_iot
                        "COURSE_REWARD" -> R.string.earn_record_tag_course
                        "AD_REWARD" -> R.string.earn_record_tag_ad
                        "COURSE" -> R.string.earn_record_tag_course
                        "DAILY_SIGN" -> R.string.earn_record_tag_sign
                        else -> null
                    }
                } else {
                    null
                }

                // createdAt is epoch milliseconds formatted in the device's default zone, since no
                // zone is set here. A missing time gives an empty string.
                val date = record.createdAt?.let { time ->
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(time))
                } ?: ""
                // Records without recordNo get a positional key, so the list still has distinct
                // keys.
                val no = record.recordNo ?: "record:$index"
                val title = titleRes?.let { getString(it) } ?: (record.description ?: "")
                // Coin amounts always carry a sign: 5 gives "+5", 0 gives "+0" and -3 gives "-3".
                // A missing change counts as 0.
                val amount = if (!isIncome) {
                    val coin = record.changeCoin ?: 0L
                    if (coin >= 0L) "+$coin" else coin.toString()
                } else {
                    val value = record.changeAmountCent
                    if (value == null) {
                        "0.000"
                    } else {
                        // Income cents become yuan truncated to three decimals, with the sign
                        // added separately: -1234.5 cents gives "-12.345". A missing value shows
                        // as "0.000".
                        val text = value.abs().movePointLeft(2).setScale(3, RoundingMode.DOWN).toPlainString()
                        (if (value.signum() < 0) "-" else "+") + text
                    }
                }
                // Only a negative sign picks a muted color, with different shades for income and
                // coins. Zero, positive and unknown changes use the amount color.
                val sign = if (isIncome) record.changeAmountCent?.signum() else record.changeCoin?.compareTo(0L)
                val amountColor = if (sign != null && sign < 0) {
                    if (isIncome) R.color.earn_secondary_text_muted else R.color.earn_secondary_text
                } else {
                    R.color.earn_secondary_amount
                }
                val tag = tagRes?.let { getString(it) } ?: ""
                // The risk marker appears only on coin records flagged overFrequency whose type is
                // PANGLE or AD_REWARD.
                val showRisk = !isIncome && record.overFrequency == true &&
                    setOf("PANGLE", "AD_REWARD").contains(record.changeType)
                Row(no, title, date, true, false, amount, amountColor, tag, showRisk, 0x8 or 0x10)
            }
        }

        (if (getLedgerKind() == "withdraw") withdrawAdapter else incomeAdapterLazy.value).submitList(rows)
        // In withdraw mode the submit button is re-evaluated after the rows are built. It needs
        // either a resumable saved amount or an enabled, selected option, on top of the idle and
        // page checks above.
        if (getLedgerKind() == "withdraw") {
            binding.submit.isEnabled = !loading && !busy &&
                (getWalletRepository().getSavedAmount(sessionId) != null || rows.any { it.enabled && it.selected })
        }
        // The message is hidden only when there is no error and there are rows or a load is still
        // running.
        binding.message.visibility = if (error == null && (rows.isNotEmpty() || loading)) View.GONE else View.VISIBLE
        // Text priority: the load error first, then the empty-list text, then the withdraw tip.
        // Wallet mode with rows shows nothing.
        binding.message.text = if (error != null) {
            getString(R.string.earn_load_error)
        } else if (rows.isEmpty() && !loading) {
            getString(R.string.earn_no_records)
        } else if (getLedgerKind() == "withdraw") {
            getString(R.string.earn_withdraw_tip)
        } else {
            ""
        }
    }

    /**
     * Converts cents to yuan, truncating to two decimals: 1999 gives "19.99", 5 gives "0.05" and
     * 10 gives "0.10". Null gives the placeholder string, so callers never need a null check.
     */
    fun formatAmount(amount: BigDecimal?): String {
        return amount?.movePointLeft(2)?.setScale(2, RoundingMode.DOWN)?.toPlainString()
            ?: getString(R.string.earn_amount_missing)
    }

    /**
     * At most one action runs at a time, and a call made while one is active is silently dropped.
     * The job lives in lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    fun launchAction(block: suspend () -> Unit) {
        val job = pendingJob
        if (job != null && job.isActive) return
        pendingJob = lifecycleScope.launch { block() }
    }

    /**
     * Suspends until the user answers. Confirm returns true, while cancel, back or any other
     * dismissal returns false. The dialog is stored in the dialog field so onDestroy can dismiss
     * it, and cancelling the caller dismisses it too.
     */
    suspend fun showConfirmDialog(
        title: String, message: String, confirmText: String
    ): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val cancelText = getString(R.string.earn_cancel)
            val alert = CenterAlertDialog(this)
            alert.title = title
            alert.gravity = Gravity.START
            alert.message = message
            alert.cancelText = cancelText
            alert.confirmText = confirmText
            alert.ratio = 0.5f
            alert.confirmListener = ButtonAction { _, _ ->
                if (continuation.isActive) continuation.resume(true)
                alert.dismiss()
            }
            alert.cancelListener = ButtonAction { _, _ ->
                if (continuation.isActive) continuation.resume(false)
                alert.dismiss()
            }
            alert.setOnDismissListener {
                // Clears the field only if no newer dialog has replaced this one, then treats any
                // dismissal not yet answered as a decline.
                if (dialog === alert) dialog = null
                if (continuation.isActive) continuation.resume(false)
            }
            continuation.invokeOnCancellation { alert.dismiss() }
            dialog = alert
            alert.show()
            FixedWidthDialog.applyWidth(alert)
            alert.setCancelable(true)
        }
    }

    /**
     * Loads the play config for ANDROID, then the WITHDRAW_TERMS agreement status for that
     * config's version. The version comes from the status first, then the config. A blank version
     * stops with a toast. Nothing is confirmed on the server unless the user accepts the dialog,
     * and the account is verified before the confirmation call.
     */
    suspend fun confirmWithdrawTerms() {
        val repository = getViewModel().earnRepository
        val config = repository.unwrap(repository.api.getPlayConfig("ANDROID"))
        val agreement = repository.unwrap(
            repository.api.getAgreementStatus(config.agreement?.version ?: "", "WITHDRAW_TERMS")
        )
        val version = agreement.version ?: config.agreement?.version ?: ""

        if (version.isBlank()) {
            showToast(getString(R.string.earn_agreement_missing))
            return
        }
        val confirmed = showConfirmDialog(
            getString(R.string.earn_agreement),
            getString(R.string.earn_agreement_updated),
            getString(R.string.earn_confirm)
        )
        if (!confirmed) return
        CashoutManager.verifyAccount(sessionId)
        repository.ensureSuccess(repository.api.confirmAgreement(version, "WITHDRAW_TERMS"))
    }

    /**
     * Runs the pay-auth round trip, then merges its result into the account. A non-blank openId
     * from the result replaces the stored one, and the result's verified flag overrides the stored
     * one. The checks then run in order: channel ready, a server check for an openId that is not
     * yet verified, openId plus verified, channel enabled. Only then is the cash-out created.
     */
    suspend fun ensureAuthorized(account: MiniProgramAccount, amountCent: Long) {
        val authResult = requestWechatAuth(account)
        var openId = account.openId
        val payment = account.channel
        var verified = account.authorized
        if (authResult != null) {
            if (!authResult.openId.isBlank()) {
                openId = authResult.openId
            }
            verified = authResult.verified
        }
        if (!payment.channelReady) {
            // Which hint is shown depends on whether any openId is known yet.
            showToast(getString(if (openId.isBlank()) R.string.earn_auth_wechat_first else R.string.earn_auth_complete_retry))
            return
        }
        if (!openId.isBlank() && !verified) {
            // The repository is only asked when an openId exists but nothing has confirmed it yet.
            verified = getWalletRepository().checkCashoutEnabled(payment, openId, sessionId)
        }
        if (openId.isBlank() || !verified) {
            showToast(getString(R.string.earn_auth_transfer_first))
            return
        }
        if (!account.channel.enabled) {
            showToast(getString(R.string.earn_auth_complete_retry))
            return
        }
        val order = getWalletRepository().createCashout(amountCent, account.channel, sessionId)
        openResult(order, amountCent)
    }

    /**
     * Returns the auth result, or null on a missing appId, an unavailable service, a failed
     * launch, a timeout or a return without callback. The deferred and token are published before
     * launching, so a callback arriving at any point afterwards finds them.
     */
    suspend fun requestWechatAuth(
        account: MiniProgramAccount,
    ): WechatAuthResult? {
        if (account.appId.isBlank()) {
            showToast(getString(R.string.earn_auth_config_missing))
            return null
        }
        val deferred = CompletableDeferred<WechatAuthResult?>()
        // A fresh token per attempt, so a late callback from an earlier attempt cannot complete
        // this one.
        val token = "earn-cashout-${UUID.randomUUID()}"
        authJob = deferred
        orderToken = token
        authResumed = false
        authInProgress = true
        try {
            CashoutManager.verifyAccount(sessionId)
            val service = AsterManager.getInstance().getCapability(PayAuthService::class.java)
            // Launching counts as failed when the capability is not registered or its launcher
            // returns false.
            val launched = if (service != null) {
                (service as PayAuthLauncher).launchPayAuth(account.userId, account.appId, account.channel.channel, token)
            } else {
                false
            }
            if (!launched) {
                showToast(getString(R.string.earn_wechat_unavailable))
                return null
            }
            // The pay-auth callback completes the deferred; give up after a minute
            val result = withTimeoutOrNull(60_000L) { deferred.await() }
            // A null result with the deferred still active means the timeout fired. A null
            // completed from onResume leaves the deferred finished, so no timeout toast is shown.
            if (result == null && deferred.isActive) {
                showToast(getString(R.string.earn_auth_timeout))
            }
            return result
        } finally {
            // Shared fields are cleared only if no newer attempt has replaced them. The flags are
            // reset regardless, and the deferred is cancelled so a late callback has no effect.
            if (authJob == deferred) {
                authJob = null
                orderToken = null
            }
            authInProgress = false
            authResumed = false
            if (deferred.isActive) {
                deferred.cancel()
            }
        }
    }

    override fun isLightStatusBar(): Boolean {
        // False only in withdraw mode. Every other ledger kind asks for the light variant.
        return getLedgerKind() != "withdraw"
    }

    override fun isLightNavigationBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionId = CashoutManager.currentAccountKey()
        // getLong returns 0 for an absent key, so only positive values are treated as a saved
        // choice.
        val selectedAmount = savedInstanceState?.getLong("selected_amount")?.takeIf { it > 0L }
        this.selectedAmount = selectedAmount

        // Both layouts must contain every id checked below, including the withdraw-only ones, or
        // onCreate throws.
        val layoutRes = if (getLedgerKind() == "withdraw") R.layout.earn_activity_withdraw else R.layout.earn_activity_details
        val root = layoutInflater.inflate(layoutRes, null)
        // Each step records the id it is about to look up, so the exception names the first view
        // that is absent from the inflated layout.
        var missingId = R.id.earn_asset_card
        // Looks up every required child view; the id of the first missing one goes into the error
        val viewBinding = run {
            if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.earn_asset_card) == null) return@run null
            missingId = R.id.earn_back
            val back = ViewBindings.findChildViewById<ImageView>(root, R.id.earn_back) ?: return@run null
            missingId = R.id.earn_coin_tab
            val coinTab = ViewBindings.findChildViewById<TextView>(root, R.id.earn_coin_tab) ?: return@run null
            missingId = R.id.earn_details_balance
            val balance = ViewBindings.findChildViewById<TextView>(root, R.id.earn_details_balance) ?: return@run null
            missingId = R.id.earn_details_bottom_inset
            val bottomInset = ViewBindings.findChildViewById<View>(root, R.id.earn_details_bottom_inset) ?: return@run null
            missingId = R.id.earn_details_coins
            val coins = ViewBindings.findChildViewById<TextView>(root, R.id.earn_details_coins) ?: return@run null
            missingId = R.id.earn_details_content
            if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.earn_details_content) == null) return@run null
            missingId = R.id.earn_details_header
            val header = ViewBindings.findChildViewById<LinearLayout>(root, R.id.earn_details_header) ?: return@run null
            missingId = R.id.earn_details_list
            val list = ViewBindings.findChildViewById<RecyclerView>(root, R.id.earn_details_list) ?: return@run null
            missingId = R.id.earn_details_message
            val message = ViewBindings.findChildViewById<TextView>(root, R.id.earn_details_message) ?: return@run null
            missingId = R.id.earn_details_more
            val more = ViewBindings.findChildViewById<TextView>(root, R.id.earn_details_more) ?: return@run null
            missingId = R.id.earn_details_panel
            if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.earn_details_panel) == null) return@run null
            missingId = R.id.earn_details_progress
            val progress = ViewBindings.findChildViewById<ProgressBar>(root, R.id.earn_details_progress) ?: return@run null
            missingId = R.id.earn_details_refresh
            val refresh = ViewBindings.findChildViewById<TextView>(root, R.id.earn_details_refresh) ?: return@run null
            missingId = R.id.earn_details_scroll
            val scroll = ViewBindings.findChildViewById<NestedScrollView>(root, R.id.earn_details_scroll) ?: return@run null
            missingId = R.id.earn_details_submit
            val submit = ViewBindings.findChildViewById<Button>(root, R.id.earn_details_submit) ?: return@run null
            missingId = R.id.earn_details_tabs
            if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.earn_details_tabs) == null) return@run null
            missingId = R.id.earn_details_title
            if (ViewBindings.findChildViewById<TextView>(root, R.id.earn_details_title) == null) return@run null
            missingId = R.id.earn_details_toolbar
            if (ViewBindings.findChildViewById<RelativeLayout>(root, R.id.earn_details_toolbar) == null) return@run null
            missingId = R.id.earn_income_tab
            val incomeTab = ViewBindings.findChildViewById<TextView>(root, R.id.earn_income_tab) ?: return@run null
            missingId = R.id.earn_orders_tab
            val ordersTab = ViewBindings.findChildViewById<TextView>(root, R.id.earn_orders_tab) ?: return@run null
            missingId = R.id.earn_rules
            val rules = ViewBindings.findChildViewById<TextView>(root, R.id.earn_rules) ?: return@run null
            missingId = R.id.earn_wallet_balance_label
            if (ViewBindings.findChildViewById<TextView>(root, R.id.earn_wallet_balance_label) == null) return@run null
            missingId = R.id.earn_wallet_submit
            val walletSubmit = ViewBindings.findChildViewById<Button>(root, R.id.earn_wallet_submit) ?: return@run null
            missingId = R.id.earn_withdraw_agreement
            val agreement = ViewBindings.findChildViewById<CheckBox>(root, R.id.earn_withdraw_agreement) ?: return@run null
            missingId = R.id.earn_withdraw_balance
            val withdrawBalance = ViewBindings.findChildViewById<TextView>(root, R.id.earn_withdraw_balance) ?: return@run null
            missingId = R.id.earn_withdraw_balance_container
            val withdrawBalanceContainer =
                ViewBindings.findChildViewById<LinearLayout>(root, R.id.earn_withdraw_balance_container) ?: return@run null
            missingId = R.id.earn_withdraw_balance_label
            val withdrawBalanceLabel =
                ViewBindings.findChildViewById<TextView>(root, R.id.earn_withdraw_balance_label) ?: return@run null
            missingId = R.id.earn_withdraw_header_extension
            val headerExtension =
                ViewBindings.findChildViewById<ImageView>(root, R.id.earn_withdraw_header_extension) ?: return@run null
            EarnDetailsBinding(
                root as LinearLayout, back, coinTab, balance, bottomInset, coins, header, list, message, more,
                progress, refresh, scroll, submit, incomeTab, ordersTab, rules, walletSubmit, agreement,
                withdrawBalance, withdrawBalanceContainer, withdrawBalanceLabel, headerExtension
            )
        } ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        binding = viewBinding
        setContentView(viewBinding.root)

        // Withdraw options are laid out two per row, ledger records one per line.
        binding.list.layoutManager = if (getLedgerKind() == "withdraw") {
            GridLayoutManager(this, 2)
        } else {
            LinearLayoutManager(this)
        }
        binding.list.adapter = if (getLedgerKind() == "withdraw") withdrawAdapter else incomeAdapterLazy.value
        // Each clickable view gets an EarnDetailsClickListener with its own id, and the ids 0 to 9
        // are each used exactly once across these calls.
        binding.rules.setOnClickListener(EarnDetailsClickListener(this, 3))
        binding.walletSubmit.setOnClickListener(EarnDetailsClickListener(this, 5))
        // Header and balance layout listeners, option spacing and the scroll listener only apply
        // to the withdraw layout.
        if (getLedgerKind() == "withdraw") {
            val density = binding.root.resources.displayMetrics.density
            binding.header.addOnLayoutChangeListener(HeaderLayoutListener(binding, density, 0))
            binding.withdrawBalance.addOnLayoutChangeListener(HeaderLayoutListener(binding, density, 1))
            binding.list.addItemDecoration(WithdrawOptionDecoration(density))
            binding.scroll.setOnScrollChangeListener(EarnDetailsInsetsListener(this))
        }
        binding.back.setOnClickListener(EarnDetailsClickListener(this, 6))
        binding.refresh.setOnClickListener(EarnDetailsClickListener(this, 7))
        binding.message.setOnClickListener(EarnDetailsClickListener(this, 8))
        binding.coinTab.setOnClickListener(EarnDetailsClickListener(this, 9))
        binding.incomeTab.setOnClickListener(EarnDetailsClickListener(this, 0))
        binding.ordersTab.setOnClickListener(EarnDetailsClickListener(this, 1))
        binding.more.setOnClickListener(EarnDetailsClickListener(this, 2))
        binding.submit.setOnClickListener(EarnDetailsClickListener(this, 4))

        val consent = SpannableString(getString(R.string.earn_withdraw_consent))
        val start = consent.indexOf('\u300a')
        val end = consent.indexOf('\u300b', start) + 1
        consent.setSpan(AgreementSpan(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.agreement.text = consent
        // LinkMovementMethod is what lets the span inside the checkbox text receive taps.
        binding.agreement.movementMethod = LinkMovementMethod.getInstance()

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, EarnDetailsInsetsListener(this))
        // Every state emission re-renders the whole screen. The collector runs in lifecycleScope
        // until the activity is destroyed.
        lifecycleScope.launch {
            getViewModel().state.collect { state -> renderState(state) }
        }
        lifecycleScope.launch {
            // Results are matched to the current attempt by token. Any other token, or no pending
            // attempt, is ignored.
            PayAuthCallbacks.results.collect { (token, result) ->
                if (token == orderToken) authJob?.complete(result)
            }
        }
        // Wallet mode opens the tab named by the ledger_kind extra when it is one of the three
        // known kinds, else "coin". Other modes load their own kind.
        val kind = if (getLedgerKind() == "wallet") {
            intent.getStringExtra("ledger_kind")?.takeIf { setOf("coin", "income", "orders").contains(it) } ?: "coin"
        } else {
            getLedgerKind()
        }
        getViewModel().refresh(kind)
    }

    /**
     * Order of precedence: a resumable saved amount is offered first and skips the consent and
     * selection checks, then consent, then a selected amount. Only after these checks does the
     * repository decide how the cash-out proceeds.
     */
    suspend fun performWithdraw() {
        CashoutManager.verifyAccount(sessionId)
        val pausedAmount = getWalletRepository().getSavedAmount(sessionId)
        if (pausedAmount != null) {
            val confirmed = showConfirmDialog(
                getString(R.string.earn_resume_withdraw),
                getString(R.string.earn_resume_description, formatAmount(BigDecimal.valueOf(pausedAmount))),
                getString(R.string.earn_confirm)
            )
            if (!confirmed) return
            // The resume path creates the order with no payment channel, unlike the ready path
            // below.
            val order = getWalletRepository().createCashout(pausedAmount, null, sessionId)
            openResult(order, pausedAmount)
            return
        }
        if (!binding.agreement.isChecked) {
            showToast(getString(R.string.earn_consent_required))
            return
        }
        val amount = selectedAmount
        if (amount == null) {
            showToast(getString(R.string.earn_select_amount))
            return
        }
        // Each result type leads to exactly one outcome: a toast, a navigation, a dialog, the auth
        // flow or an order.
        when (val result = getWalletRepository().submitWithdraw(amount, sessionId)) {
            CashoutUnavailable -> showToast(getString(R.string.earn_withdraw_unavailable))
            PhoneBindingRequired -> {
                val bindingService = AsterManager.getInstance().getCapability(MobileBindingService::class.java)
                // The binding screen opens only when the capability exists, binding is enabled and
                // the activity is still alive. Otherwise a toast explains the requirement.
                if (bindingService != null && bindingService.isBindingEnabled() && !isFinishing && !isDestroyed) {
                    startActivity(Intent(this, AuthCurrentMobileBindingActivity::class.java))
                } else {
                    showToast(getString(R.string.earn_phone_required))
                }
            }
            TermsConfirmationRequired -> confirmWithdrawTerms()
            is CashoutIntercepted -> {
                val intercept = result.intercept
                // The intercept dialog is informational only. Its answer is not used and the
                // withdraw stops here.
                showConfirmDialog(
                    intercept.title ?: getString(R.string.earn_withdraw_submit),
                    intercept.content ?: getString(R.string.earn_withdraw_unavailable),
                    intercept.buttonText ?: getString(R.string.earn_confirm)
                )
            }
            is MiniProgramAccount -> ensureAuthorized(result, amount)
            is CashoutReady -> {
                // Ready results carry their own payment channel, which goes straight into the
                // order.
                val order = getWalletRepository().createCashout(amount, result.payment, sessionId)
                openResult(order, amount)
            }
        }
    }

    override fun onDestroy() {
        // Dismissing the dialog fires its dismiss listener, which resumes any waiting coroutine
        // with false. Cancelling authJob ends a pending auth wait.
        dialog?.dismiss()
        authJob?.cancel()
        // Detaching the adapter lets the RecyclerView release it before the activity goes away.
        binding.list.adapter = null
        super.onDestroy()
    }

    /**
     * A new intent for a different account closes the screen. Otherwise it reloads the tab named
     * in the intent, or keeps the current tab when the extra is missing or unknown.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (CashoutManager.currentAccountKey() != sessionId) {
            finish()
            return
        }
        val selectedKind = if (getLedgerKind() == "wallet") {
            intent.getStringExtra("ledger_kind")?.takeIf { setOf("coin", "income", "orders").contains(it) }
                ?: getViewModel().state.value.kind
        } else {
            getLedgerKind()
        }

        // Cleared because this refresh already covers the onResume that follows a new intent,
        // which would otherwise reload a second time.
        shouldRefresh = false
        getViewModel().refresh(selectedKind)
    }

    /**
     * During an auth attempt, a pause means the user went to the auth screen. That pause is
     * recorded and does not trigger a refresh. ignorePause suppresses exactly one refresh.
     */
    override fun onPause() {
        val authPending = authInProgress
        if (authPending) {
            authResumed = true
        }
        shouldRefresh = !(ignorePause || authPending)
        ignorePause = false
        super.onPause()
    }

    /**
     * A resume under another account closes the screen. Otherwise it ends an abandoned auth wait
     * and performs a refresh scheduled by onPause.
     */
    override fun onResume() {
        super.onResume()
        if (CashoutManager.currentAccountKey() != sessionId) {
            finish()
            return
        }
        val deferred = authJob
        // Only when the pause happened during this auth attempt and the attempt is still waiting.
        if (authInProgress && authResumed && deferred != null && deferred.isActive) {
            // Back from the auth screen without a callback: stop waiting for one
            window.decorView.post {
                // Deferred to a later main-thread message and re-checked, so a result that
                // completed the same attempt in the meantime is kept, and a newer attempt is left
                // alone.
                if (authJob === deferred && deferred.isActive) deferred.complete(null)
            }
        }
        if (shouldRefresh) {
            getViewModel().refresh()
        }
        shouldRefresh = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only a real choice is saved, and onCreate restores it only when it is positive.
        selectedAmount?.let { outState.putLong("selected_amount", it) }
        super.onSaveInstanceState(outState)
    }

    /**
     * Does nothing unless the order has a non-blank withdrawalNo. The submitted amount is attached
     * only when known. SINGLE_TOP with CLEAR_TOP reuses a result screen already in the task. The
     * withdraw screen then closes itself, while the wallet screen stays.
     */
    fun openResult(order: EarnWithdrawOrderResp?, submittedAmount: Long?) {
        val orderNo = order?.withdrawalNo?.takeIf { !it.isBlank() }
        if (orderNo != null) {
            startActivity(Intent(this, EarnResultActivity::class.java)
            .putExtra("order", orderNo).apply {
                submittedAmount?.let {
                    putExtra("amount_cent", it)
                }
            }.addFlags(
             Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            )
            if (getLedgerKind() == "withdraw") finish()
        }
    }

    fun showToast(s: String) {
        // No toast once the activity is finishing.
        if (!isFinishing) {
            ToastHelper.show(this, s, StatusLevel.INFO)
        }
    }

    /** onRowClick as the adapters take it. */
    private fun rowClickListener(id: Int) =
        ReceiverCallbackDispatcher(1, this, EarnDetailsActivity::class.java, "onRowClick", "onRowClick(Lunnamed/Row;)V", 0, id)

    companion object {
        const val COMPANION_ID = 0

        /** The wallet screen (on the ledger the extra names, e.g. "orders"), or with kind "withdraw" the withdraw screen. */
        @JvmStatic
        fun createIntent(context: Context, kind: String, extra: String?): Intent =
            Intent(context, if (kind == "withdraw") EarnWithdrawActivity::class.java else EarnDetailsActivity::class.java)
                .apply { if (extra != null) putExtra("ledger_kind", extra) }

        /** A tapped row, as the adapters' click dispatcher delivers it. */
        @JvmStatic
        fun handleSubmitResult(activity: EarnDetailsActivity, row: Row) = activity.onRowClick(row)

        @JvmStatic
        fun decodeParam(s: String): String {
            // Each '+' becomes %20 before decoding, so "a%20b+c" gives "a b c". Input the decoder
            // rejects, such as a bad escape, is returned unchanged.
            return runCatching {
                URLDecoder.decode(s.replace("+", "%20"), "UTF-8")
            }.getOrDefault(s)
        }
    }
}
