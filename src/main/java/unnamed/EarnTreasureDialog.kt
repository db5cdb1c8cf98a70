/*
 * Shows a full-screen chest popup that plays an opening animation and then reveals two reward
 * choices: a base coin reward and a video reward. onCreate prepares the closed chest and either
 * plays the PAG animation or falls back to a timer. scheduleAutoClose then calls revealContent,
 * which releases the player and grows both buttons in with counting numbers. A base claim goes
 * through awardCallback, passes its result to resultSaver and swaps in a watch-more button; video
 * claims run through rewardTracker. dismiss cancels the jobs, stopping the video job only until
 * its reward arrives, and every tracked animation.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.WindowCompat

import com.wh.yuyabo.R

import java.text.NumberFormat
import java.util.UUID
import unnamed.EarnTreasureDialog.Companion.formatNumber

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class EarnTreasureDialog(
    context: Context,
    @JvmField val binding: EarnTreasureBinding,
    private var treasureState: EarnFeatureDetailResp,
    private val scope: CoroutineScope,
    private val awardCallback: SuspendTaskContinuation?,
    private val resultSaver: SwitchCallback?,
    private val rewardTracker: CoroutineTask?,
) : FixedWidthDialog(context, R.style.CommonWidget_Dialog_Center) {

    /**
     * Added to the PAG view in onCreate and removed in releasePag, so it is attached only during
     * the chest stage.
     */
    private var pagListener: PagAnimationListener? = null
    /**
     * Pending reveal; replaced by each scheduleAutoClose and cleared once revealContent runs.
     */
    private var autoCloseJob: Job? = null
    private var claimJob: Job? = null
    /**
     * While this job is active, a second video start is refused.
     */
    private var videoJob: Job? = null
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Set when the chest stage ends in revealContent; from then on revealContent returns at once.
     */
    @JvmField var isClosing: Boolean = false
    /**
     * True once the choices are shown; both claim handlers ignore taps before that.
     */
    private var isRevealed: Boolean = false
    /**
     * Set by a base claim and never cleared here, so the base reward is claimed at most once per
     * dialog; it also blocks video claims until the watch-more button shows.
     */
    private var isClaiming: Boolean = false
    private var isAnimating: Boolean = false
    /**
     * Set by the reward tracker's callback; after that, dismiss leaves videoJob running.
     */
    private var isVideoDone: Boolean = false
    /**
     * Count-up animators from animateCount, kept so cancelAnimations can stop and drop them.
     */
    private val activeAnimators: MutableList<ValueAnimator> = mutableListOf()

    /**
     * Zero dim, matching the FLAG_DIM_BEHIND clear in onCreate, so the page behind stays undimmed.
     */
    override fun getDimAmount(): Float = 0f

    override fun dismiss() {
        autoCloseJob?.cancel()
        claimJob?.cancel()
        // Before the reward arrives, closing stops the video run; after it, the run is left to
        // finish.
        if (isVideoDone.not()) videoJob?.cancel()
        releasePag()
        cancelAnimations()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        window?.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            decorView.setBackgroundColor(Color.TRANSPARENT)
        }

        updateCounts()
        binding.closedView.visibility = View.VISIBLE
        binding.openedView.visibility = View.GONE
        // Chest and both reward buttons start at scale 0, so the later animations grow them from
        // nothing.
        binding.chestContainer.scaleX = 0f
        binding.chestContainer.scaleY = 0f
        resetView(binding.baseRewardButton)
        resetView(binding.videoRewardButton)
        binding.watchMoreButton.visibility = View.GONE
        resetButtonTransform()

        // Each choice answers to both its button and its text; watch-more taps start another video
        // claim.
        binding.baseRewardButton.setOnClickListener { claimBaseReward() }
        binding.baseClaimText.setOnClickListener { claimBaseReward() }
        binding.videoRewardButton.setOnClickListener { claimVideoReward() }
        binding.videoClaimText.setOnClickListener { claimVideoReward() }
        binding.watchMoreButton.setOnClickListener { claimVideoReward() }
        binding.watchMoreText.setOnClickListener { claimVideoReward() }
        binding.closeButton.setOnClickListener { dismiss() }

        isClosing = false
        pagListener = PagAnimationListener(this).also(binding.treasurePag::addListener)
        // A thrown error counts as false, which falls back to a plain 2 s timer.
        val hasPag = runCatching { binding.treasurePag.setPath("assets://earn_treasure_box_open.pag") }.getOrDefault(false)
        if (hasPag) {
            binding.treasurePag.visibility = View.VISIBLE
            // After a successful setPath the composition is required; a null one throws
            // IllegalStateException.
            val composition = checkNotNull(binding.treasurePag.composition)
            val params = binding.treasurePag.layoutParams
            // The player takes two thirds of the screen width and keeps the composition's aspect
            // ratio: 1080 px with a 750×900 composition gives 720×864. The product is done in Long
            // and the divisor floored at 1, so neither overflow nor division by zero occurs.
            params.width = context.resources.displayMetrics.widthPixels * 2 / 3
            params.height = (params.width.toLong() * composition.height() / composition.width().coerceAtLeast(1)).toInt().coerceAtLeast(1)
            binding.treasurePag.layoutParams = params
            binding.treasurePag.setScaleMode(2)
            binding.treasurePag.setRepeatCount(1)
            binding.treasurePag.setProgress(0.0)
            // Starting needs a finished layout; otherwise the start is left to
            // PlayerLayoutListener.
            if (binding.treasurePag.isLaidOut && binding.treasurePag.isLayoutRequested.not()) {
                if (isShowing && isClosing.not()) {
                    startRotation()
                    binding.treasurePag.play()
                    // The reveal waits for the animation plus 500 ms: duration() divided by 1000
                    // as milliseconds, or 2000 when that is 0; a duration of 3,000,000 gives 3000
                    // + 500 = 3500 ms.
                    scheduleAutoClose(((binding.treasurePag.duration() / 1000L).takeIf { it > 0L } ?: 2_000L) + 500L)
                }
            } else {
                binding.treasurePag.addOnLayoutChangeListener(PlayerLayoutListener(this, binding))
            }
        } else {
            binding.treasurePag.visibility = View.GONE
            // Without the animation the choices still appear after 2 s.
            scheduleAutoClose(2_000L)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window fills the screen, so the transparent backdrop covers the whole page.
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun scaleWidth(width: Int): Int = width

    private fun updateCounts() {
        // Null or negative amounts show as 0.
        val baseCount = (treasureState.baseRewardCoinAmount ?: 0).coerceAtLeast(0)
        val videoCount = (treasureState.adRewardCoinAmount ?: 0).coerceAtLeast(0)
        binding.baseCountText.text = baseCount.formatNumber()
        binding.videoCountText.text = videoCount.formatNumber()
        binding.baseClaimText.text = context.getString(R.string.earn_treasure_basic, baseCount)
        binding.videoClaimText.text = context.getString(R.string.earn_treasure_video, videoCount)

        // A null remaining count counts as available. Buttons stay enabled and opaque whatever the
        // state; only the claim text dims to 0.55, and the claim handlers recheck and toast when
        // exhausted.
        val baseEnabled = treasureState.enabled == true && treasureState.baseRewardRemainingCount.let { it == null || it > 0 }
        binding.baseRewardButton.isEnabled = true
        binding.baseClaimText.isEnabled = true
        binding.baseRewardButton.alpha = 1f
        binding.baseClaimText.alpha = if (baseEnabled) 1f else 0.55f

        // -1 remaining video rewards means unlimited
        val videoEnabled = treasureState.enabled == true && treasureState.adRewardRemainingCount.let { it == null || it == -1 || it > 0 }
        binding.videoRewardButton.isEnabled = true
        binding.videoClaimText.isEnabled = true
        binding.videoRewardButton.alpha = 1f
        binding.videoClaimText.alpha = if (videoEnabled) 1f else 0.55f
    }

    private fun claimBaseReward() {
        // Taps before the reveal, or once a base claim has started, are ignored.
        if (isRevealed.not() || isClaiming) return
        // Same rule as updateCounts: disabled, or a remaining count of 0 or less, shows the
        // exhausted toast; a null count still claims.
        if (treasureState.enabled != true || treasureState.baseRewardRemainingCount.let { it != null && it <= 0 }) {
            showToast(context.getString(R.string.earn_treasure_base_exhausted))
            return
        }
        isAnimating = true
        isClaiming = true
        binding.baseClaimText.setText(R.string.earn_treasure_claiming)
        binding.baseClaimText.alpha = 0.55f
        // A random UUID joined with the current time gives each claim attempt its own id.
        val requestId = "${UUID.randomUUID()}_${System.currentTimeMillis()}"
        claimJob = scope.launch {
            // claim suspends until the award result returns; a null awardCallback throws
            // NullPointerException inside the job.
            val claimed = awardCallback!!.claim(requestId)
            resultSaver?.invoke(claimed)
            // This chest's base reward is claimed: the button says so, and isClaiming keeps it from a second claim.
            binding.baseClaimText.setText(R.string.earn_finished)
            // The claimed coins show with the offer to watch a video for more.
            showWatchMore(claimed.rewardCoinAmount ?: 0)
        }
    }

    private fun claimVideoReward() {
        // Blocked before the reveal, during a base claim until the watch-more button is visible,
        // and while a video run is active.
        if (isRevealed.not() || (isClaiming && binding.watchMoreButton.visibility != View.VISIBLE) || videoJob?.isActive == true) return
        if (treasureState.enabled != true ||
            treasureState.adRewardRemainingCount.let { it != null && it != -1 && it <= 0 }
        ) {
            showToast(context.getString(R.string.earn_treasure_video_exhausted))
            return
        }
        // The reward video plays through the tracker; its reward marks the video as done.
        videoJob = scope.launch { rewardTracker?.invoke({ isVideoDone = true }) }
    }

    fun revealContent() {
        // A dialog already past the chest stage, or no longer showing, is left alone.
        if (isClosing || isShowing.not()) return
        isClosing = true
        autoCloseJob?.cancel()
        autoCloseJob = null
        // The player is released before the views swap, so its rotation and playback stop as the
        // choices appear.
        releasePag()

        val binding = binding
        if (isRevealed) return
        isRevealed = true

        with(binding) {
            closedView.visibility = View.GONE
            openedView.visibility = View.VISIBLE
            chestContainer.scaleX = 1f
            chestContainer.scaleY = 1f

            titleImage.setImageResource(R.drawable.earn_ref_net_earn_treasure_choose_title)
            (titleImage.layoutParams as FrameLayout.LayoutParams).apply {
                width = dpToPx(196)
                height = dpToPx(34)
                topMargin = dpToPx(20)
                titleImage.layoutParams = this
            }

            hintView.visibility = View.VISIBLE
            baseRewardButton.visibility = View.VISIBLE
            videoRewardButton.visibility = View.VISIBLE
            watchMoreButton.visibility = View.GONE
            resetButtonTransform()

            isAnimating = false
            // Stops earlier count-ups before the numbers restart at 0.
            cancelAnimations()
            val baseCount = (treasureState.baseRewardCoinAmount ?: 0).coerceAtLeast(0)
            val videoCount = (treasureState.adRewardCoinAmount ?: 0).coerceAtLeast(0)
            // Counts start at 0 and climb to the amounts once each button finishes growing; the
            // video button starts 200 ms after the base one.
            baseCountText.text = 0.formatNumber()
            videoCountText.text = 0.formatNumber()
            resetView(baseRewardButton)
            resetView(videoRewardButton)
            animateReveal(baseRewardButton, 0L) { animateCount(baseCountText, baseCount) }
            animateReveal(videoRewardButton, 200L) { animateCount(videoCountText, videoCount) }
        }
    }

    /**
     * Switches to the post-claim layout: a larger title, the coins just claimed, and a watch-more
     * button offering the video amount.
     */
    private fun showWatchMore(reward: Int) {
        val binding = binding
        binding.titleImage.setImageResource(R.drawable.earn_ref_net_earn_treasure_choose_title_big)
        (binding.titleImage.layoutParams as FrameLayout.LayoutParams).apply {
            width = dpToPx(192)
            height = dpToPx(39)
            topMargin = dpToPx(10)
            binding.titleImage.layoutParams = this
        }

        binding.claimedCountText.text = reward.coerceAtLeast(0).formatNumber()
        val videoCount = (treasureState.adRewardCoinAmount ?: 0).coerceAtLeast(0)
        binding.watchMoreText.text = context.getString(R.string.earn_treasure_watch_more, videoCount)

        // Cancelled animations skip their end actions, so no pending count-up runs after the
        // switch.
        binding.baseRewardButton.animate().cancel()
        binding.videoRewardButton.animate().cancel()
        binding.watchMoreButton.animate().cancel()
        binding.hintView.visibility = View.GONE
        // The button grows from scale 0 about its centre over 420 ms and stays disabled until that
        // ends, so taps during the pop do nothing.
        binding.watchMoreButton.scaleX = 0f
        binding.watchMoreButton.scaleY = 0f
        binding.watchMoreButton.visibility = View.VISIBLE
        binding.watchMoreButton.isEnabled = false
        binding.watchMoreText.isEnabled = false

        if (binding.watchMoreButton.isLaidOut && binding.watchMoreButton.isLayoutRequested.not()) {
            binding.watchMoreButton.pivotX = binding.watchMoreButton.width / 2f
            binding.watchMoreButton.pivotY = binding.watchMoreButton.height / 2f
            binding.watchMoreButton.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(420L)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    binding.watchMoreButton.isEnabled = true
                    binding.watchMoreText.isEnabled = true
                }
                .start()
        } else {
            binding.watchMoreButton.addOnLayoutChangeListener(ParentLayoutListener(this))
        }
    }

    /**
     * Grows a view to full size about its centre after delay ms, then runs onEnd; before the first
     * layout, RevealLayoutListener waits and retries.
     */
    fun animateReveal(view: View, delay: Long, onEnd: () -> Unit) {
        if (view.isLaidOut && view.isLayoutRequested.not()) {
            view.pivotX = view.width / 2f
            view.pivotY = view.height / 2f
            view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(260L)
                .setStartDelay(delay)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction(onEnd)
                .start()
        } else {
            view.addOnLayoutChangeListener(RevealLayoutListener(this, delay, onEnd))
        }
    }

    /**
     * Counts the text from 0 up to target over 360 ms, e.g. 500 shows values rising to 500; a
     * target of 0 or less shows 0 with no animator.
     */
    fun animateCount(view: TextView, target: Int) {
        if (target <= 0) {
            view.text = 0.formatNumber()
            return
        }
        ValueAnimator.ofInt(0, target).apply {
            duration = 360L
            interpolator = DecelerateInterpolator()
            addUpdateListener(CountUpdateListener(this@EarnTreasureDialog, view))
            // Tracked so a dismiss or a new reveal can cancel it mid-count.
            activeAnimators += this
            start()
        }
    }

    /**
     * At most one reveal is pending: a new schedule cancels the last.
     */
    fun scheduleAutoClose(delayMs: Long) {
        autoCloseJob?.cancel()
        autoCloseJob = scope.launch {
            // When the chest animation has had its time, the choices are revealed.
            delay(delayMs)
            revealContent()
        }
    }

    /**
     * Called from both revealContent and dismiss; it detaches the listener before stopping the
     * player, then frees its cache.
     */
    private fun releasePag() {
        binding.treasurePag.apply {
            pagListener?.let { removeListener(it) }
            pagListener = null
            cancelRotation()
            stop()
            visibility = View.GONE
            freeCache()
        }
    }

    /**
     * One full turn every 8 s, repeated until cancelRotation; any earlier rotation is cancelled
     * first, so at most one runs.
     */
    fun startRotation() {
        cancelRotation()
        rotateAnimator = ObjectAnimator.ofFloat(binding.rotatingView, View.ROTATION, 0f, 360f).apply {
            duration = 8_000L
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    fun cancelRotation() {
        rotateAnimator?.cancel()
        rotateAnimator = null
        // Reset, so a later start begins upright.
        binding.rotatingView.rotation = 0f
    }

    /**
     * Stops the three buttons' property animations and every tracked count-up, then empties the
     * list.
     */
    private fun cancelAnimations() {
        binding.baseRewardButton.animate().cancel()
        binding.videoRewardButton.animate().cancel()
        binding.watchMoreButton.animate().cancel()
        activeAnimators.forEach(ValueAnimator::cancel)
        activeAnimators.clear()
    }

    /**
     * Only the watch-more button is restored to no offset, full scale and full alpha.
     */
    fun resetButtonTransform() {
        binding.watchMoreButton.apply {
            translationX = 0f
            translationY = 0f
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
        }
    }

    /**
     * Scale 0 with full alpha hides the view by size, ready for animateReveal to grow it.
     */
    private fun resetView(view: View) {
        view.animate().cancel()
        view.scaleX = 0f
        view.scaleY = 0f
        view.alpha = 1f
    }

    /**
     * Truncates: 196 dp at density 2.75 gives 539 px.
     */
    private fun dpToPx(dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

    private fun showToast(message: String) {
        if (isShowing) {
            ToastHelper.showToast(context, message, StatusLevel.INFO)
        }
    }

    companion object {
        const val ZERO_VALUE: Int = 0
        /**
         * Formats in the default locale with grouping off, so 12345 prints without separators; a
         * new formatter is built on each call.
         */
        fun Int.formatNumber(): String = NumberFormat.getIntegerInstance().apply {
            isGroupingUsed = false
        }.format(this)
    }
}

/** Waits for the view's first layout, then runs the dialog's reveal animation on it once. */
internal class RevealLayoutListener(
    private val dialog: EarnTreasureDialog,
    private val delay: Long,
    private val onEnd: () -> Unit,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first, so a later layout cannot start the animation again.
        v.removeOnLayoutChangeListener(this)
        // Posted: during this layout the view still reports a pending layout.
        v.post { dialog.animateReveal(v, delay, onEnd) }
    }
}

/** Shows each value of the dialog's count animation in the view. */
internal class CountUpdateListener(
    @Suppress("UNUSED_PARAMETER") dialog: EarnTreasureDialog,
    private val view: TextView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator comes from ValueAnimator.ofInt, so animatedValue is an Int.
        view.text = (animation.animatedValue as Int).formatNumber()
    }
}
