/*
 * Shows the earn page: it collects the view model's state flow and redraws the wallet, sign-in
 * calendar, cash ticker, welfare card, video and meal tasks, a shaking chest and a sweep highlight
 * on the sign button. render compares each new state with cached fields from the last full draw
 * and, when nothing it tracks has changed, only re-evaluates the highlight. User actions go
 * through launchAction, so at most one loadJob runs at a time. Sign-in, the withdraw-terms
 * precheck and reward videos call the repository and then ask the view model to refresh. Per-user,
 * per-tenant counters live in the "earn_state" preferences under keys built by key(). onCreateView
 * must build the binding before onViewCreated wires listeners, and onPause and onDestroyView stop
 * jobs and animations.
 */
package unnamed

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.brivelix.earn.impl.ui.view.EarnButtonHighlightView
import com.brivelix.earn.impl.ui.view.EarnTaskRewardView
import com.brivelix.earn.impl.ui.view.EarnWalletLayout
import com.brivelix.kit.view.refresh.KitRefreshLoadLayout
import com.ft.sdk.FTAutoTrack
import com.wh.yuyabo.R

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Earn 页面：通过 ViewModel 聚合页面状态与远程接口。
 */
class EarnFragment : ContentFragment<ContentViewModel>() {

    /**
     * Views bound in onCreateView; null before that and after onDestroyView. render, bindChest,
     * updateHighlight and onViewCreated return early while it is null.
     */
    var binding: EarnFragmentBinding? = null
    /**
     * The infinite shake on the chest image. bindChest starts one only when none is started, and
     * onPause, onDestroyView and bindChest's hide path cancel and clear it.
     */
    var chestAnimator: ObjectAnimator? = null
    /**
     * Withdraw-terms dialog built by precheckWithdraw. While it is non-null render does not start
     * the guide, and onDestroyView dismisses and clears it.
     */
    var agreementDialog: CenterAlertDialog? = null
    /**
     * Job of the current user action from launchAction. While it is active, further actions are
     * refused with a toast and render does not start the guide.
     */
    var loadJob: Job? = null
    /**
     * Set in onPause from pendingReturnRefresh and consumed once by onResume, which then calls
     * refresh with 2 instead of 1.
     */
    var refreshOnResume: Boolean = false
    /**
     * A value set to true while the page is visible is folded into refreshOnResume at the next
     * onPause and then cleared, so it affects exactly one later onResume.
     */
    @JvmField var pendingReturnRefresh: Boolean = false
    /**
     * Coroutine showing the guide prompt. render starts one only when none is active; stopGuide,
     * onPause and onDestroyView cancel it.
     */
    var guideJob: Job? = null
    /**
     * Wraps the ViewFlipper together with the view lifecycle owner and is created in
     * onViewCreated. render keeps the last shown lines in its cache and the flipping job in its
     * extras.
     */
    var ticker: ActivityUserMineSwitchTenantBinding? = null
    /**
     * lastPage through lastSignClosed hold the inputs of the last full render. render compares the
     * new state with them to decide whether the whole page must be rebuilt.
     */
    var lastPage: EarnPage? = null
    /**
     * Stays false until the first full render. Because lastPage also starts as null, this flag
     * makes a first state with a null page still count as changed.
     */
    var rendered: Boolean = false
    var lastAdConfig: PlacementConfig? = null
    var lastBusy: Boolean = false
    var lastLoading: Boolean = false
    var lastSignClosed: Boolean = false
    /**
     * Set by stopGuide and reset in onResume; while it is true render never starts the guide.
     */
    var guideDismissed: Boolean = false
    /**
     * Current account uid captured in onViewCreated, or null when no account service is
     * registered.
     */
    var userId: Long? = null
    /**
     * Lazy, so the view model is created through ViewModelProvider on the first viewModel() call
     * and is scoped to this fragment, not to its view.
     */
    val viewModelDelegate = lazy { ViewModelProvider(this)[ContentViewModel::class.java] }
    /**
     * Adapter for the horizontal row of sign-in days. It is created once per fragment, attached in
     * onViewCreated and detached in onDestroyView.
     */
    val dayAdapter = SignDayAdapter(SignDayAdapter.DIFF_CALLBACK)
    /**
     * Cleared by stopGuide and restored in onResume once the activity is resumed.
     */
    var guideAllowed: Boolean = true

    /**
     * Draws a PageState2 into the views. The progress spinner, the pull-refresh header and the
     * chest are updated on every call. Everything else is redrawn only when the page, the ad
     * placement, busy, loading or signClosed differ from the last full render. It then fills the
     * wallet, ticker, sign calendar, welfare card, video task and meal task in turn, and finally
     * may start the daily guide.
     */
    fun render(state: PageState2) {
        val binding = this.binding ?: return
        val mealAction = binding.earnMealAction
        val mealProgress = binding.earnMealProgress
        val welfareBonus = binding.earnWelfareBonus
        val signButton = binding.earnSignButton
        val signContainer = binding.earnSignButtonContainer
        val pending = binding.earnPendingSettlement
        val scroll = binding.earnScroll
        val mealRow = binding.earnMealRow
        val videoAction = binding.earnVideoAction
        val videoProgress = binding.earnVideoProgress
        val videoRow = binding.earnVideoRow
        val page = state.page
        val busy = state.busy
        val adConfig = state.rewardPlacement
        val loading = state.loading
        // The spinner shows only on a first load, when no page exists yet; later reloads keep the
        // old content on screen.
        binding.earnProgress.visibility = if (loading && page == null) View.VISIBLE else View.GONE
        // While an action is busy the user cannot start a pull refresh.
        scroll.setRefreshEnabled(!busy)
        // Once loading has ended, a header that is still pulled, refreshing or offset is settled
        // and animated back to zero, so it does not stay open after the data has arrived.
        if (!loading) {
            val refreshState = scroll.state
            if (refreshState == RefreshState.PullingDown || refreshState == RefreshState.ReleaseToRefresh ||
                refreshState == RefreshState.Refreshing || scroll.headerOffset > 0
            ) {
                scroll.changeState(RefreshState.Settling)
                scroll.animateHeaderTo(0)
            }
        }
        // The chest is bound before the skip check, so its visibility and shake follow every
        // state, including repeated ones.
        bindChest(state)
        // Relies on EarnPage equality. On the first call rendered is false, so pageChanged is true
        // even when the page is null.
        val pageChanged = !(rendered && lastPage == page)
        val sameAdConfig = lastAdConfig == adConfig
        val busyChanged = lastBusy != busy
        // 页面数据、广告配置、忙碌、加载与签到关闭状态均未变化时只刷新扫光
        if (!pageChanged && sameAdConfig && !busyChanged && lastLoading == loading && lastSignClosed == state.signClosed) {
            // The highlight is still re-evaluated here because it also depends on the lifecycle
            // state, which is not among the compared fields.
            updateHighlight()
            return
        }
        // These inputs are stored before drawing, so an identical next state takes the short path
        // above.
        lastPage = page
        rendered = true
        lastAdConfig = adConfig
        lastBusy = busy
        lastLoading = loading
        lastSignClosed = state.signClosed

        // The empty state shows only when nothing is loading and either there is no page or the
        // page has no wallet field, no active sign page, no visible tab and no qualifying task.
        // Example: wallet fields all null, tab hidden, and a welfare task whose minimum is 0 with
        // no positive tier gives VISIBLE.
        binding.earnEmptyState.visibility = if (!loading) {
            if (page != null) {
                val wallet = page.wallet
                // Any single non-null wallet field counts, even one that is zero.
                val hasWallet = wallet != null && (wallet.coinBalance != null || wallet.incomeBalanceCent != null ||
                    wallet.canWithdraw != null || wallet.nextSettlement != null ||
                    wallet.todayCoin != null || wallet.pendingSettlementCoin != null)
                val tasks = page.features
                val welfare = tasks.welfareTask
                // Cash, meal and chest tasks count only when explicitly enabled. Welfare counts
                // unless it is explicitly disabled, and only when it carries a positive minimum or
                // at least one positive tier amount.
                val hasTask = tasks.cashTask?.enabled == true ||
                    tasks.mealTask?.enabled == true ||
                    tasks.chestTask?.enabled == true ||
                    (welfare != null && welfare.enabled != false &&
                        (welfare.minimumWithdrawAmount?.signum() == 1 ||
                            (welfare.qualificationTiers ?: emptyList()).any { it.withdrawAmount?.signum() == 1 }))
                if (hasWallet || page.resolveActivePage() != null) {
                    View.GONE
                } else if (page.tab.visible == true || hasTask) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } else {
                View.VISIBLE
            }
        } else {
            View.GONE
        }

        // The coin balance is truncated toward zero to a whole number: 12.9 shows as "12" and -1.5
        // as "-1". toPlainString avoids an exponent form.
        binding.earnCoinValue.text =
            page?.wallet?.coinBalance?.setScale(0, RoundingMode.DOWN)?.toPlainString()
                ?: getString(R.string.earn_amount_missing)
        // The pending line shows only for a positive amount; a null amount counts as 0 and hides
        // it.
        pending.visibility = if ((page?.wallet?.pendingSettlementCoin ?: 0L) > 0L) View.VISIBLE else View.GONE
        pending.text = page?.wallet?.pendingSettlementCoin?.let { getString(R.string.earn_joy_pending, it) }
        // The income is held in cents and divided by 100 with two decimals, truncated: 1234 shows
        // as "12.34" and 5 as "0.05".
        binding.earnIncomeValue.text =
            page?.wallet?.incomeBalanceCent?.divide(BigDecimal(100), 2, RoundingMode.DOWN)?.toPlainString()
                ?: getString(R.string.earn_amount_missing)

        val cashTask = page?.features?.cashTask
        val ticker = this.ticker
        if (ticker != null) {
            // Messages come only from an enabled cash task. A disabled or missing task gives an
            // empty list, which hides the flipper below.
            val messages = (if (cashTask?.enabled != true) null else cashTask.contents) ?: emptyList()
            val flipper = ticker.root as ViewFlipper
            // Lines are trimmed and blank ones dropped, so a list of only blanks also hides the
            // ticker.
            val lines = messages.map { it.trim() }.filter { it.isNotEmpty() }
            // The flipper is rebuilt only when the cleaned lines differ from the cached ones, so
            // repeated renders do not restart the ticker at its first line.
            if (lines != ticker.cache) {
                ticker.cache = lines
                (ticker.extras as Job?)?.cancel()
                ticker.extras = null
                flipper.stopFlipping()
                flipper.removeAllViews()
                flipper.visibility = if (lines.isNotEmpty()) View.VISIBLE else View.GONE
                for (line in lines) {
                    val textView = TextView(flipper.context)
                    textView.layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    textView.gravity = Gravity.CENTER_VERTICAL
                    textView.includeFontPadding = false
                    textView.isSingleLine = true
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.earn_joy_cash_hint))
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    textView.text = line
                    flipper.addView(textView)
                }
                // Flipping restarts at the first child. The ResumedLifecycleCollector job runs on
                // the ticker's lifecycle owner and is stored in extras so that the next rebuild
                // can cancel it.
                if (lines.isNotEmpty()) {
                    flipper.displayedChild = 0
                    ticker.extras = (ticker.sizesOrParams as LifecycleOwner).lifecycleScope.launch { ResumedLifecycleCollector(ticker).collect() }
                }
            }
        }

        val signInfo = page?.resolveActivePage()
        // Days with a missing or non-positive day number are dropped, and the rest are ordered by
        // day.
        val days = (signInfo?.calendar ?: emptyList<EarnSignDayResp>())
            .filter { (it.day ?: 0) > 0 }
            .sortedWith(compareBy { it.day })
        // 今日已签到时指向最后一个已签日，否则指向第一个未签日
        val currentIndex = if (signInfo?.signedToday == true) {
            days.indexOfLast { it.status.equals("DONE", ignoreCase = true) }
        } else {
            days.indexOfFirst { it.status == null || it.status.equals("NOT_YET", ignoreCase = true) }
        }
        // The flags mark the current day, the current day still waiting to be signed, DONE days at
        // or before it, and MISS days strictly before it. When the index is -1, every DONE and
        // MISS status is shown as it is.
        val items = days.mapIndexed { index, day ->
            DayState(
                day,
                index == currentIndex,
                index == currentIndex && signInfo?.signedToday != true,
                (currentIndex < 0 || index <= currentIndex) && day.status.equals("DONE", ignoreCase = true),
                (currentIndex < 0 || index < currentIndex) && day.status.equals("MISS", ignoreCase = true)
            )
        }
        // A cycleDays value outside 1..7, or null, falls back to 7, and at most that many days are
        // shown. For example, cycleDays 10 shows 7 days.
        val displayDays = signInfo?.cycleDays?.takeIf { it in 1..7 } ?: 7
        val visibleItems = items.take(displayDays)
        // The card needs a page, a sign entry that is not explicitly disabled, an active sign page
        // and signClosed false.
        binding.earnSignCard.visibility =
            if (page != null && page.config.signEntry?.enabled != false && page.resolveActivePage() != null && !state.signClosed) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The largest totalCoin among the visible days becomes a coloured suffix. When no day has
        // one, the title is only the button text.
        val maxCoins = visibleItems.mapNotNull { it.item.totalCoin }.maxOrNull()
        val buttonText = getString(R.string.earn_sign_button)
        val maxText = maxCoins?.let { getString(R.string.earn_sign_max, it) } ?: ""
        val title = buttonText + (if (maxText.isNotEmpty()) " " + maxText.trim() else "")
        val signTitle = SpannableString(title)
        if (maxText.isNotEmpty()) {
            val color = ContextCompat.getColor(requireContext(), R.color.earn_joy_sign_hint)
            // The span starts at buttonText.length, so it covers the joining space and the max
            // text.
            signTitle.setSpan(ForegroundColorSpan(color), buttonText.length, signTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.earnSignTitle.text = signTitle
        // The button area hides once the user has signed today; a null signedToday keeps it
        // visible.
        signContainer.visibility = if (page?.resolveActivePage()?.signedToday != true) View.VISIBLE else View.GONE
        val currentSign = page?.resolveActivePage()
        signButton.isEnabled = !busy && currentSign != null && currentSign.signedToday != true
        signContainer.isEnabled = signButton.isEnabled
        // Called after the card, container and button state are set, because updateHighlight reads
        // all three.
        updateHighlight()
        dayAdapter.submitList(visibleItems)

        val welfare = page?.features?.welfareTask
        binding.earnWelfareCard.visibility = if (TaskChecks.isWelfareActive(welfare)) View.VISIBLE else View.GONE
        binding.earnWelfareDescription.setText(R.string.earn_joy_welfare_tip)
        // The bonus is the largest positive amount among AVAILABLE tiers. Without one, it is the
        // smallest of the positive minimum and the positive tier amounts, or null when there are
        // none. Example: tiers 5 AVAILABLE and 10 LOCKED with minimum 1 give 5; with no AVAILABLE
        // tier they give 1.
        val bonus: BigDecimal? = if (!TaskChecks.isWelfareActive(welfare)) {
            null
        } else {
            val rewards = welfare?.qualificationTiers ?: emptyList()
            val positive = rewards.mapNotNull { reward -> reward.withdrawAmount?.takeIf { it.signum() > 0 } }
            val base = welfare?.minimumWithdrawAmount?.takeIf { it.signum() > 0 }
            val all = (if (base != null) listOf(base) else emptyList()) + positive
            val available = rewards
                .filter { it.status.equals("AVAILABLE", ignoreCase = true) }
                .mapNotNull { reward -> reward.withdrawAmount?.takeIf { it.signum() > 0 } }
            available.maxOrNull() ?: all.minOrNull()
        }
        // Zero would print as "0". Other values lose trailing zeros, so 5.00 prints as "5" and
        // 1.50 as "1.5", while toPlainString keeps 100 as "100" rather than an exponent form.
        val bonusText = bonus?.let {
            (if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros()).toPlainString()
        }
        // With a bonus, the title shows it in the reward colour; otherwise the plain action text
        // is used.
        binding.earnWelfareTitle.text = if (bonusText != null) {
            highlight(getString(R.string.earn_joy_welfare_title, bonusText), bonusText)
        } else {
            getString(R.string.earn_welfare_action)
        }
        welfareBonus.visibility = if (bonusText != null) View.VISIBLE else View.GONE
        welfareBonus.text = if (bonusText != null) getString(R.string.earn_joy_welfare_bonus, bonusText) else null
        // The video row shows only when tab.visible is true.
        videoRow.visibility = if (page?.tab?.visible == true) View.VISIBLE else View.GONE

        val progress = page?.user?.dailyStats
        // The stored end time in milliseconds, minus now, is rounded up to whole seconds: 1500 ms
        // left gives 2, 1 ms gives 1, and a past time gives 0 or a negative value, which is
        // clamped to 0.
        var cooldown = (prefs().getLong(key("earn_rewarded"), 0L) - System.currentTimeMillis() + 999L) / 1000L
        if (cooldown < 0L) cooldown = 0L
        val config = page?.config
        // Uses a positive placement amount, else the video ad coins, else the fallback ad coins,
        // else 100. Only the placement amount is checked for being positive.
        val coinsPerView: Int = adConfig?.rewardCoinAmount?.takeIf { it > 0 }
            ?: config?.videoAd?.coins
            ?: config?.fallbackAd?.coins
            ?: 100
        // The first positive limit among daily stats, placement, video ad and fallback ad is used,
        // else 30.
        val viewLimit: Long = progress?.tobidRewardedAdDailyLimit?.takeIf { it > 0L }
            ?: adConfig?.dailyLimit?.takeIf { it > 0 }?.toLong()
            ?: config?.videoAd?.limit?.takeIf { it > 0 }?.toLong()
            ?: config?.fallbackAd?.limit?.takeIf { it > 0 }?.toLong()
            ?: 30L
        val watched = progress?.tobidRewardedAdTodayCount ?: 0L
        // Unlike viewLimit, target takes the daily limit without a positivity check. Progress is
        // tracked only when stats exist and target is above 0.
        val target = progress?.tobidRewardedAdDailyLimit ?: 30L
        val tracked = progress != null && target > 0L
        // DONE wins over a cooldown: with 30 of 30 watched and 12 s of cooldown left, the label
        // reads done.
        val taskState = if (tracked && watched >= target) {
            ClaimState.DONE
        } else if (cooldown > 0L) {
            ClaimState.COOLDOWN
        } else {
            ClaimState.CLAIM
        }
        // Int times Long gives a Long, so 100 coins × 30 views shows as 3000 without Int overflow.
        val videoTotal = coinsPerView * viewLimit
        binding.earnVideoMax.text =
            highlight(getString(R.string.earn_joy_task_reward, videoTotal), videoTotal.toString())
        binding.earnVideoDescription.text = if (tracked) {
            getString(R.string.earn_joy_task_progress, watched, target)
        } else {
            getString(R.string.earn_video_tip)
        }
        videoProgress.visibility = if (tracked) View.VISIBLE else View.GONE
        // ProgressBar takes Int values. max is clamped to 1..Int.MAX, and progress to 0..target
        // and then to Int.MAX, so a target of 0 gives max 1.
        videoProgress.max = target.coerceIn(1L, 2147483647L).toInt()
        val clamped = watched.coerceIn(0L, if (target < 1L) 1L else target)
        videoProgress.progress = (if (clamped > 2147483647L) 2147483647L else clamped).toInt()
        val finished = TaskChecks.isVideoFinished(progress)
        // Enabling uses TaskChecks.isVideoFinished and the cooldown, while the label uses
        // taskState, so the two come from separate checks.
        videoAction.isEnabled = !busy && !finished && cooldown == 0L
        videoRow.isEnabled = videoAction.isEnabled
        videoAction.text = when (taskState) {
            ClaimState.DONE -> getString(R.string.earn_task_video_done)
            ClaimState.COOLDOWN -> getString(R.string.earn_task_cooldown, cooldown)
            ClaimState.CLAIM -> getString(R.string.earn_claim)
        }

        val meal = page?.features?.mealTask
        mealRow.visibility = if (meal?.enabled == true) View.VISIBLE else View.GONE
        // The total is the sum of the period rewards, with null and negative ones counted as 0. A
        // missing task or period list gives 100, and an empty list gives 0. Example: 50, null and
        // -10 sum to 50.
        val mealTotal = meal?.participationPeriods?.sumOf { (it.rewardCoinAmount ?: 0).coerceAtLeast(0) } ?: 100
        val mealTotalLong = mealTotal.toLong()
        binding.earnMealMax.text =
            highlight(getString(R.string.earn_joy_task_reward, mealTotalLong), mealTotalLong.toString())
        val meals = meal?.participationPeriods ?: emptyList()
        val claimed = meals.count { it.completed == true }
        binding.earnMealDescription.text = getString(R.string.earn_joy_task_progress, claimed, meals.size)
        // The max is at least 1, so an empty period list shows 0 of 1 rather than a zero maximum.
        mealProgress.max = if (meals.size < 1) 1 else meals.size
        mealProgress.progress = claimed
        mealAction.isEnabled = !busy
        mealRow.isEnabled = mealAction.isEnabled
        // The task block hides when both the video and the meal rows are hidden.
        binding.earnTasks.visibility =
            if (videoRow.visibility == View.VISIBLE || mealRow.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        // 引导每日按次数上限展示，仅在页面可见且没有其他任务或弹窗时启动
        if (page != null && guideAllowed && !guideDismissed) {
            val guide = guideJob
            if ((guide == null || !guide.isActive) && agreementDialog == null) {
                val load = loadJob
                if ((load == null || !load.isActive) &&
                    lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                ) {
                    // The guide task is read from the view model's current state rather than from
                    // the state passed in, so it is the latest one available.
                    val guideTask = viewModel().stateFlow.value.page?.features?.guideTask?.takeIf { it.enabled == true }
                    if (guideTask != null) {
                        // The counter key ends with today's date in the default time zone, so the
                        // display count starts again each calendar day.
                        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
                        val guideKey = key("guide") + ":" + today
                        val shown = prefs().getInt(guideKey, 0)
                        val limit = guideTask.dailyDisplayLimit ?: 1
                        // A limit of null or below 1 is treated as 1; for example, a limit of 0
                        // still allows one display per day.
                        if (shown < (if (limit >= 1) limit else 1)) {
                            val delaySeconds = guideTask.reentryStayDurationSeconds ?: 0
                            // The delay is reentryStayDurationSeconds, with null treated as 0. The
                            // prompt receives the key and the current count, and the job runs on
                            // the view lifecycle scope.
                            guideJob = viewLifecycleOwner.lifecycleScope.launch {
                                GuidePrompt(delaySeconds, this@EarnFragment, guideKey, shown, guideTask).show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Signs in once: it needs a login and a resolved tenant, and it returns quietly when the state
     * already shows today as signed. requestKey is captured before each await; if key("sign")
     * differs afterwards because the user or tenant changed, later steps are skipped. On success
     * the result goes into the view model and the success dialog may offer one reward video per
     * day.
     */
    suspend fun signIn() {
        // When not logged in, ensureLoggedIn has already sent a login request.
        if (!ensureLoggedIn()) return
        val tenant = if (AsterManager.instance.getCapability(SessionManager::class.java) != null) {
            LockedSessionCache.resolveCurrent()
        } else {
            null
        }
        if (tenant == null) {
            showToast(getString(R.string.earn_tenant_required))
            return
        }
        if (viewModel().stateFlow.value.page?.resolveActivePage()?.signedToday == true) return
        val requestKey = key("sign")
        try {
            val result = viewModel().repository.signIn()
            // A result that arrives after a user or tenant switch is dropped without updating the
            // view model.
            if (requestKey != key("sign")) return
            viewModel().updateItems(result)
            val reward = result.totalCoin
            val signGuide = viewModel().stateFlow.value.page?.features?.signGuideTask
            // The video is offered only when the sign guide is enabled and today's signGuideKey
            // counter is still 0.
            val offerVideo = signGuide?.enabled == true && prefs().getInt(signGuideKey(), 0) < 1
            val watch = EarnRefDialogHelper.instance!!.showSignSuccessDialog(requireContext(), reward, signGuide?.adRewardCoinAmount, offerVideo)
            var rewarded = false
            if (watch) {
                // The flag is written before the precheck, so the offer is not repeated today even
                // if the precheck fails or the terms are declined.
                prefs().edit().putInt(signGuideKey(), 1).apply()
                // The video plays only when the withdraw-terms precheck returns a config.
                val precheck = precheckWithdraw()
                if (precheck != null) {
                    rewarded = playRewardVideo("earn_sign_in_success_reward_video")
                }
            }
            // playRewardVideo already refreshes after a played video, so the refresh here runs
            // only without a reward and for the same user and tenant.
            if (!rewarded && requestKey == key("sign")) {
                ContentViewModel.refresh(viewModel(), 2)
            }
        } catch (e: EarnRequestException) {
            // Errors from a stale request are dropped. Otherwise one code rewrites the state
            // through PageState2.copy and another triggers a refresh, and both are rethrown.
            if (requestKey != key("sign")) return
            val code = e.code
            if (code != null && code == 1090016000) {
                val mutableState = viewModel().stateFlow
                mutableState.value = PageState2.copy(mutableState.value, null, null, false, false, null, 47)
            }
            if (code != null && code == 1090016001) {
                ContentViewModel.refresh(viewModel(), 2)
            }
            throw e
        }
    }

    /**
     * Runs a user action as the single loadJob on the view lifecycle scope, so it ends with the
     * view. While a job is active the new action is dropped with a toast. Starting an action also
     * stops the guide until the next onResume.
     */
    fun launchAction(action: suspend () -> Unit) {
        val job = loadJob
        if (job != null && job.isActive) {
            showToast(getString(R.string.earn_loading_wait))
            return
        }
        stopGuide()
        loadJob = viewLifecycleOwner.lifecycleScope.launch { action() }
    }

    /**
     * Both flags are set, so render cannot restart the guide until onResume restores them, and a
     * prompt that is already running is cancelled.
     */
    fun stopGuide() {
        guideDismissed = true
        guideAllowed = false
        guideJob?.cancel()
    }

    /**
     * Returns the lazily created instance; the first call creates it.
     */
    override fun viewModel(): ContentViewModel {
        return viewModelDelegate.value
    }

    /**
     * Colours only the first occurrence of part. When part is absent the text is returned
     * unstyled. Example: in "Earn 3000" with part "3000" the span covers indices 5 to 9.
     */
    fun highlight(text: String, part: String): SpannableString {
        val spannable = SpannableString(text)
        val start = text.indexOf(part)
        if (start >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.earn_joy_reward)),
                start, part.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * Shows a reward video through RewardVideoLauncher with the host activity and repository. It
     * refreshes the view model with 2 only when show reports that the video played, and it returns
     * that result.
     */
    suspend fun playRewardVideo(
        scene: String,
        reward: Int? = null,
        config: EarnConfig? = null,
        onReward: () -> Unit = {}
    ): Boolean {
        val launcher = RewardVideoLauncher(requireActivity(), viewModel().repository)
        val played = launcher.show(scene, null, reward, config, onReward)
        if (played) {
            ContentViewModel.refresh(viewModel(), 2)
        }
        return played
    }

    /**
     * The reward video's ad: the play config that carries its ad settings, or null when the config
     * names neither a video ad nor a fallback, so no ad can be loaded.
     */
    suspend fun loadRewardAd(): EarnConfig? {
        // The unwrapped result is cast to EarnConfig; a response of any other type throws
        // ClassCastException.
        val config = EarnRepository.unwrap(viewModel().repository.api.getPlayConfig("ANDROID")) as EarnConfig
        return if (config.videoAd != null || config.fallbackAd != null) config else null
    }

    /**
     * Makes sure the withdraw terms are accepted and returns the play config, or null. It returns
     * null when not logged in, when there is no tenant, when key("precheck") changes across an
     * await, when the version is blank or the URL is not https, or when the user declines.
     * Accepting sends confirmAgreement before the config is returned.
     */
    suspend fun precheckWithdraw(): EarnConfig? {
        if (!ensureLoggedIn()) return null
        val tenantService = AsterManager.instance.getCapability(SessionManager::class.java)
        if ((if (tenantService != null) LockedSessionCache.resolveCurrent() else null) == null) {
            if (tenantService != null) {
                requireContext()
                return null
            }
            return null
        }
        val requestKey = key("precheck")
        val repository = viewModel().repository
        val config = EarnRepository.unwrap(repository.api.getPlayConfig("ANDROID")) as EarnConfig
        // The status lookup uses the config's agreement version as its id, or an empty string when
        // there is none.
        val agreementId = config.agreement?.version ?: ""
        val status = EarnRepository.unwrap(
            repository.api.getAgreementStatus(agreementId, "WITHDRAW_TERMS")
        ) as EarnAgreementStatusResp
        if (requestKey != key("precheck")) return null
        // 已同意且协议未更新时无需再次确认
        if (status.accepted == true && status.updated != true) return config
        // The status version is preferred, then the config version.
        val version = status.version ?: config.agreement?.version ?: ""
        val url = status.url ?: ""
        if (version.isBlank() || !url.startsWith("https://", false)) {
            showToast(getString(R.string.earn_agreement_missing))
            return null
        }
        val message = SpannableString(getString(R.string.earn_agreement_content))
        // The link span covers the fixed characters 6 to 12 of the localized message; a string
        // shorter than 12 characters makes setSpan throw IndexOutOfBoundsException.
        message.setSpan(AgreementLinkSpan(this, url), 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val title = getString(R.string.earn_agreement)
        val agree = getString(R.string.earn_agree)
        // Suspends until the dialog resolves: the cancel, confirm and dismiss listeners resume
        // cont, and DialogCancellation is registered for the case where the coroutine itself is
        // cancelled.
        val agreed = suspendCancellableCoroutine<Boolean> { cont ->
            val context = requireContext()
            val cancel = getString(R.string.earn_cancel)
            val dialog = CenterAlertDialog(context)
            dialog.title = title
            dialog.gravity = Gravity.START
            dialog.message = message
            dialog.cancelText = cancel
            dialog.confirmText = agree
            dialog.ratio = 0.5f
            dialog.cancelListener = DialogCancelAction(cont, 1)
            dialog.confirmListener = DialogConfirmAction(cont, 2)
            dialog.setOnDismissListener(DialogCancelAction(cont, 3, this))
            cont.invokeOnCancellation(DialogCancellation(dialog))
            agreementDialog = dialog
            dialog.show()
            // The window style is applied after show().
            DialogWindows.applyStyle(dialog)
            dialog.setCancelable(true)
        }
        // Declining, or a user or tenant switch while the dialog was open, returns null without
        // confirming.
        if (!agreed || requestKey != key("precheck")) return null
        EarnRepository.check(repository.api.confirmAgreement(version, "WITHDRAW_TERMS"))
        // The key is checked once more after the confirm request, so a switch during that call
        // returns null.
        if (requestKey == key("precheck")) {
            return config
        }
        return null
    }

    /**
     * Inflates the layout and looks up every required child. id tracks the lookup in progress, so
     * when a view is missing the exception names that id. Some lookups only check that a view
     * exists and are not stored. binding is assigned before the root is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.earn_fragment, container, false)
        var id = R.id.earn_cash_description
        // return@bind leaves the labelled block and reaches the throw below; only a complete
        // lookup returns the root.
        run bind@{
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.earn_cash_description) ?: return@bind
            id = R.id.earn_cash_group
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.earn_cash_group) ?: return@bind
            id = R.id.earn_chest
            val earnChest = ViewBindings.findChildViewById<LinearLayout>(view, R.id.earn_chest) ?: return@bind
            id = R.id.earn_chest_image
            val earnChestImage = ViewBindings.findChildViewById<ImageView>(view, R.id.earn_chest_image) ?: return@bind
            id = R.id.earn_chest_label
            val earnChestLabel = ViewBindings.findChildViewById<TextView>(view, R.id.earn_chest_label) ?: return@bind
            id = R.id.earn_coin_value
            val earnCoinValue = ViewBindings.findChildViewById<TextView>(view, R.id.earn_coin_value) ?: return@bind
            id = R.id.earn_daily_task_icon
            ViewBindings.findChildViewById<ImageView>(view, R.id.earn_daily_task_icon) ?: return@bind
            id = R.id.earn_days_scroll
            val earnDaysScroll = ViewBindings.findChildViewById<RecyclerView>(view, R.id.earn_days_scroll) ?: return@bind
            id = R.id.earn_empty_state
            val earnEmptyState = ViewBindings.findChildViewById<TextView>(view, R.id.earn_empty_state) ?: return@bind
            id = R.id.earn_income_value
            val earnIncomeValue =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.earn_income_value) ?: return@bind
            id = R.id.earn_meal_action
            val earnMealAction = ViewBindings.findChildViewById<TextView>(view, R.id.earn_meal_action) ?: return@bind
            id = R.id.earn_meal_description
            val earnMealDescription =
                ViewBindings.findChildViewById<TextView>(view, R.id.earn_meal_description) ?: return@bind
            id = R.id.earn_meal_max
            val earnMealMax = ViewBindings.findChildViewById<EarnTaskRewardView>(view, R.id.earn_meal_max) ?: return@bind
            id = R.id.earn_meal_progress
            val earnMealProgress =
                ViewBindings.findChildViewById<ProgressBar>(view, R.id.earn_meal_progress) ?: return@bind
            id = R.id.earn_meal_row
            val earnMealRow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.earn_meal_row) ?: return@bind
            id = R.id.earn_meal_title
            ViewBindings.findChildViewById<TextView>(view, R.id.earn_meal_title) ?: return@bind
            id = R.id.earn_pending_settlement
            val earnPendingSettlement =
                ViewBindings.findChildViewById<TextView>(view, R.id.earn_pending_settlement) ?: return@bind
            id = R.id.earn_progress
            val earnProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.earn_progress) ?: return@bind
            id = R.id.earn_scroll
            val earnScroll = ViewBindings.findChildViewById<KitRefreshLoadLayout>(view, R.id.earn_scroll) ?: return@bind
            id = R.id.earn_sign_button
            val earnSignButton = ViewBindings.findChildViewById<TextView>(view, R.id.earn_sign_button) ?: return@bind
            id = R.id.earn_sign_button_container
            val earnSignButtonContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.earn_sign_button_container) ?: return@bind
            id = R.id.earn_sign_card
            val earnSignCard = ViewBindings.findChildViewById<LinearLayout>(view, R.id.earn_sign_card) ?: return@bind
            id = R.id.earn_sign_copy
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.earn_sign_copy) ?: return@bind
            id = R.id.earn_sign_highlight
            val earnSignHighlight =
                ViewBindings.findChildViewById<EarnButtonHighlightView>(view, R.id.earn_sign_highlight) ?: return@bind
            id = R.id.earn_sign_title
            val earnSignTitle = ViewBindings.findChildViewById<TextView>(view, R.id.earn_sign_title) ?: return@bind
            id = R.id.earn_sign_title_coin
            ViewBindings.findChildViewById<ImageView>(view, R.id.earn_sign_title_coin) ?: return@bind
            id = R.id.earn_tasks
            val earnTasks = ViewBindings.findChildViewById<LinearLayout>(view, R.id.earn_tasks) ?: return@bind
            id = R.id.earn_ticker
            val earnTicker = ViewBindings.findChildViewById<ViewFlipper>(view, R.id.earn_ticker) ?: return@bind
            id = R.id.earn_video_action
            val earnVideoAction = ViewBindings.findChildViewById<TextView>(view, R.id.earn_video_action) ?: return@bind
            id = R.id.earn_video_description
            val earnVideoDescription =
                ViewBindings.findChildViewById<TextView>(view, R.id.earn_video_description) ?: return@bind
            id = R.id.earn_video_max
            val earnVideoMax =
                ViewBindings.findChildViewById<EarnTaskRewardView>(view, R.id.earn_video_max) ?: return@bind
            id = R.id.earn_video_progress
            val earnVideoProgress =
                ViewBindings.findChildViewById<ProgressBar>(view, R.id.earn_video_progress) ?: return@bind
            id = R.id.earn_video_row
            val earnVideoRow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.earn_video_row) ?: return@bind
            id = R.id.earn_video_title
            ViewBindings.findChildViewById<TextView>(view, R.id.earn_video_title) ?: return@bind
            id = R.id.earn_wallet
            val earnWallet = ViewBindings.findChildViewById<EarnWalletLayout>(view, R.id.earn_wallet) ?: return@bind
            id = R.id.earn_wallet_divider
            val earnWalletDivider = ViewBindings.findChildViewById<View>(view, R.id.earn_wallet_divider) ?: return@bind
            id = R.id.earn_welfare_action
            val earnWelfareAction =
                ViewBindings.findChildViewById<TextView>(view, R.id.earn_welfare_action) ?: return@bind
            id = R.id.earn_welfare_bonus
            val earnWelfareBonus = ViewBindings.findChildViewById<TextView>(view, R.id.earn_welfare_bonus) ?: return@bind
            id = R.id.earn_welfare_card
            val earnWelfareCard =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.earn_welfare_card) ?: return@bind
            id = R.id.earn_welfare_description
            val earnWelfareDescription =
                ViewBindings.findChildViewById<TextView>(view, R.id.earn_welfare_description) ?: return@bind
            id = R.id.earn_welfare_title
            val earnWelfareTitle = ViewBindings.findChildViewById<TextView>(view, R.id.earn_welfare_title) ?: return@bind
            id = R.id.earn_withdraw
            val earnWithdraw = ViewBindings.findChildViewById<LinearLayout>(view, R.id.earn_withdraw) ?: return@bind
            val root = view as ConstraintLayout
            binding = EarnFragmentBinding(
                root,
                earnChest, earnChestImage, earnChestLabel, earnCoinValue, earnDaysScroll,
                earnEmptyState, earnIncomeValue, earnMealAction, earnMealDescription, earnMealMax, earnMealProgress,
                earnMealRow, earnPendingSettlement, earnProgress, earnScroll, earnSignButton,
                earnSignButtonContainer, earnSignCard, earnSignHighlight, earnSignTitle,
                earnTasks, earnTicker, earnVideoAction, earnVideoDescription,
                earnVideoMax, earnVideoProgress, earnVideoRow, earnWallet, earnWalletDivider,
                earnWelfareAction, earnWelfareBonus, earnWelfareCard, earnWelfareDescription, earnWelfareTitle,
                earnWithdraw
            )
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Cancels jobs and the chest shake, dismisses the dialog and resets the highlight in the same
     * way as updateHighlight's hide path. It then drops the binding and the render cache. Because
     * rendered is reset, the next view draws in full even though lastLoading and lastSignClosed
     * keep their values.
     */
    override fun onDestroyView() {
        loadJob?.cancel()
        guideJob?.cancel()
        chestAnimator?.cancel()
        agreementDialog?.dismiss()
        agreementDialog = null
        chestAnimator = null
        val current = binding
        if (current != null) {
            val highlight = current.earnSignHighlight
            highlight.sweepActive = false
            highlight.removeCallbacks(highlight.sweepRunnable)
            highlight.sweepAnimator?.cancel()
            highlight.sweepAnimator = null
            highlight.visibility = View.INVISIBLE
            highlight.translationX = -highlight.width.toFloat()
        }
        // The adapter is detached while binding is still set, since the recycler view is reached
        // through it.
        binding?.earnDaysScroll?.adapter = null
        ticker = null
        binding = null
        lastPage = null
        rendered = false
        lastAdConfig = null
        lastBusy = false
        super.onDestroyView()
    }

    /**
     * Carries a pending refresh request into refreshOnResume and stops the guide job, the chest
     * shake and the highlight sweep. guideAllowed is left unchanged, so render can start the guide
     * again after resuming.
     */
    override fun onPause() {
        refreshOnResume = refreshOnResume || pendingReturnRefresh
        pendingReturnRefresh = false
        guideJob?.cancel()
        chestAnimator?.cancel()
        chestAnimator = null
        val current = binding
        if (current != null) {
            val highlight = current.earnSignHighlight
            highlight.sweepActive = false
            highlight.removeCallbacks(highlight.sweepRunnable)
            highlight.sweepAnimator?.cancel()
            highlight.sweepAnimator = null
            highlight.visibility = View.INVISIBLE
            highlight.translationX = -highlight.width.toFloat()
        }
        super.onPause()
    }

    /**
     * Enables the guide again only when the activity itself is resumed. Each resume triggers
     * exactly one refresh: with 2 when a refresh was requested on the way out, otherwise with 1.
     */
    override fun onResume() {
        super.onResume()
        if (requireActivity().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            guideDismissed = false
            guideAllowed = true
        }
        val refresh = refreshOnResume
        refreshOnResume = false
        if (refresh) {
            ContentViewModel.refresh(viewModel(), 2)
            return
        }
        ContentViewModel.refresh(viewModel(), 1)
    }

    /**
     * Builds the ticker, sets up the horizontal day list without item animations and attaches the
     * click, touch and refresh handlers. It then starts collectors for state, toast messages and
     * reward events on the view lifecycle scope, so they all stop with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding ?: return
        val chest = binding.earnChest
        val signContainer = binding.earnSignButtonContainer
        val scroll = binding.earnScroll
        val days = binding.earnDaysScroll
        // The ticker is created here because render reads it on the first state emission.
        ticker = ActivityUserMineSwitchTenantBinding(binding.earnTicker, viewLifecycleOwner)
        days.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        days.adapter = dayAdapter
        days.itemAnimator = null
        scroll.setOnRefreshLoadListener(RefreshLoadHandler(6, this, binding))
        signContainer.outlineProvider = RoundOutlineProvider(1)
        signContainer.clipToOutline = true
        scroll.setOnTouchListener(GuideTouchListener(this, 0))
        days.setOnTouchListener(GuideTouchListener(this, 1))
        binding.earnVideoRow.setOnClickListener(RowClickForwarder(binding, 0))
        binding.earnMealRow.setOnClickListener(RowClickForwarder(binding, 1))
        binding.earnSignButton.setOnClickListener(EarnRulesClickListener(this, 4))
        binding.earnVideoAction.setOnClickListener(EarnRulesClickListener(this, 5))
        binding.earnMealAction.setOnClickListener(EarnRulesClickListener(this, 6))
        // Both values are given in dp and converted to pixels; at density 3 they become 36 and
        // 450.
        val dragTracker = DragTracker(
            (12f * resources.displayMetrics.density).toInt(),
            (150f * resources.displayMetrics.density).toInt()
        )
        FTAutoTrack.trackViewOnClick(DragTracker::class.java, chest)
        chest.setOnTouchListener(DragTouchListener(dragTracker))
        chest.setOnClickListener(EarnRulesClickListener(this, 0))
        binding.earnWithdraw.setOnClickListener(EarnRulesClickListener(this, 1))
        binding.earnWallet.setOnClickListener(EarnRulesClickListener(this, 2))
        binding.earnWelfareAction.setOnClickListener(EarnRulesClickListener(this, 3))
        userId = if (accountService() != null) CenterSessionManager.getCurrentUid() else null
        // Every state emission calls render, which filters repeated states through its own cache.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel().stateFlow.collect { render(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel().messages.collect { showToast(it) }
        }
        // A lookup that throws is treated as an absent event source.
        val eventSource = runCatching { AsterManager.instance.getCapability(RewardEventSource::class.java) }.getOrNull()
        if (eventSource != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                eventSource.changes.collect { ContentViewModel.refresh(viewModel(), 2) }
            }
        }
    }

    /**
     * All earn counters share one private preferences file; the keys carry the user and tenant
     * through key().
     */
    fun prefs(): SharedPreferences {
        return requireContext().getSharedPreferences("earn_state", Context.MODE_PRIVATE)
    }

    /**
     * The chest shows when its task is enabled, unless an ad service is registered and the ad
     * state provider reports a block state other than NONE. It shakes while visible and while ad
     * rewards or base rewards remain, and otherwise stops and is reset to upright.
     */
    fun bindChest(state: PageState2) {
        val registry = AsterManager.instance
        val binding = this.binding ?: return
        val chest = binding.earnChest
        val chestTask = state.page?.features?.chestTask
        chest.visibility = if (chestTask?.enabled == true) {
            // A lookup that throws counts as no ad service, which leaves the chest visible.
            val adService = runCatching { registry.getCapability(AdService::class.java) }.getOrNull()
            if (adService != null) {
                val provider = registry.getCapability(AdStateProvider::class.java)
                if (provider != null) {
                    val blockState = (provider as AdStateProviderImpl).state.blockState
                    if (blockState != null && blockState != AdBlockState.NONE) View.GONE else View.VISIBLE
                } else {
                    View.VISIBLE
                }
            } else {
                View.VISIBLE
            }
        } else {
            View.GONE
        }
        chest.isEnabled = !state.busy
        binding.earnChestLabel.text = chestTask?.rewardCoinAmount?.let { getString(R.string.earn_chest_reward, it) }
            ?: getString(R.string.earn_treasure)
        // For example, with 0 ad rewards left and a base remaining of 0 the shake stops; with -1
        // it continues.
        val available = (chestTask?.adRewardRemainingCount ?: 0) > 0
        val remaining = chestTask?.baseRewardRemainingCount
        // -1 表示不限次数
        val hasRemaining = (remaining != null && remaining == -1) || (remaining ?: 0) > 0
        if (chest.visibility == View.VISIBLE && (available || hasRemaining)) {
            val zero = 0f
            val animator = chestAnimator
            // Starts only when no shake is running and the fragment is resumed, so repeated
            // renders do not restart the animation.
            if ((animator == null || !animator.isStarted) &&
                lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            ) {
                val current = this.binding
                if (current != null) {
                    val image = current.earnChestImage
                    // Pivots need the measured size. Before layout, or while the size is zero,
                    // the chest waits for a layout change.
                    if (image.isLaidOut && image.width != 0 && image.height != 0) {
                        chestAnimator?.cancel()
                        image.pivotX = image.width / 2f
                        image.pivotY = image.height / 2f
                        // 0.175 rad is about 10.03°. The rotation alternates over the first 60% of
                        // each 2 s cycle, about 1.2 s, and the image then rests at 0 for 0.8 s.
                        val angle = Math.toDegrees(0.175).toFloat()
                        val rotations = listOf(zero, -angle, angle, -angle, angle, -angle, zero, zero)
                        val fractions = listOf(zero, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 1.0f)
                        val keyframes = rotations.mapIndexed { index, rotation ->
                            val keyframe = Keyframe.ofFloat(fractions[index], rotation)
                            // Each segment is eased, while the overall progress stays linear.
                            keyframe.interpolator = PathInterpolator(0.5f, 0f, 0.5f, 1f)
                            keyframe
                        }.toTypedArray()
                        val holder = PropertyValuesHolder.ofKeyframe("rotation", *keyframes)
                        val shake = ObjectAnimator.ofPropertyValuesHolder(image, holder)
                        shake.duration = 2000L
                        shake.interpolator = LinearInterpolator()
                        shake.repeatCount = ObjectAnimator.INFINITE
                        shake.start()
                        chestAnimator = shake
                    } else if (image.isLaidOut && !image.isLayoutRequested) {
                        image.addOnLayoutChangeListener(ChestLayoutListener(this, 1))
                    } else {
                        image.addOnLayoutChangeListener(ChestLayoutListener(this, 1))
                    }
                }
            }
        } else {
            // Rotation returns to 0 so the image is not left tilted when the animation stops
            // mid-swing.
            chestAnimator?.cancel()
            chestAnimator = null
            binding.earnChestImage.rotation = 0f
        }
    }

    /**
     * The sweep runs only when the fragment is resumed, the sign card and button area are visible
     * and the button is enabled. Removing the starter before posting keeps at most one pending
     * start. Otherwise the animator is stopped and the view is hidden, shifted left by its own
     * width.
     */
    fun updateHighlight() {
        val entrance = binding ?: return
        val highlight = entrance.earnSignHighlight
        val starter = highlight.sweepRunnable
        val show = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
            entrance.earnSignCard.visibility == View.VISIBLE &&
            entrance.earnSignButtonContainer.visibility == View.VISIBLE &&
            entrance.earnSignButton.isEnabled
        if (show) {
            highlight.sweepActive = true
            highlight.removeCallbacks(starter)
            highlight.post(starter)
            return
        }
        highlight.sweepActive = false
        highlight.removeCallbacks(starter)
        highlight.sweepAnimator?.cancel()
        highlight.sweepAnimator = null
        highlight.visibility = View.INVISIBLE
        highlight.translationX = -highlight.width.toFloat()
    }

    /**
     * Returns true only when an account service exists and reports a login. Otherwise it sends a
     * login request when the service exists; without a service it returns false silently.
     */
    suspend fun ensureLoggedIn(): Boolean {
        if (accountService() != null && AccountService.isLoggedIn()) {
            return true
        }
        if (accountService() != null) {
            val activity = requireActivity()
            CenterSessionManager.sendRequest(activity)
        }
        return false
    }

    /**
     * Skipped while the fragment is not added, where requireContext would throw
     * IllegalStateException.
     */
    fun showToast(text: String) {
        if (isAdded) {
            ToastHelper.show(requireContext(), text, StatusLevel.INFO)
        }
    }

    companion object {

        /** 本地状态键按用户与租户隔离。 */
        @JvmStatic
        fun key(name: String): String {
            val account = accountService()
            var tenantId: String? = null
            val userId = if (account != null) CenterSessionManager.getCurrentUid() else null
            if (AsterManager.instance.getCapability(SessionManager::class.java) != null) {
                val tenant = LockedSessionCache.resolveCurrent()
                if (tenant != null) {
                    tenantId = tenant.tenantId
                }
            }
            // Missing parts print as "null": uid 42 with no tenant gives "42:null:sign". signIn
            // and precheckWithdraw compare these keys before and after an await to detect a user
            // or tenant switch.
            return "$userId:$tenantId:$name"
        }

        @JvmStatic
        fun signGuideKey(): String {
            // The date suffix makes the sign-guide flag a per-day value in the default time zone.
            return key("sign_guide") + ":" + SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
        }

        @JvmStatic
        fun accountService(): AccountService? {
            // Null when no account service is registered; callers treat that as not logged in.
            return AsterManager.instance.getCapability(AccountService::class.java)
        }
    }
}
