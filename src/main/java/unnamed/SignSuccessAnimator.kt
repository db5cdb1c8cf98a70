/*
 * Starts one looping alpha animator per glow view when the root attaches to a window, and keeps
 * them in a list. Detaching, or calling release directly, cancels every animator and empties the
 * list.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * Pulses the sign-in success dialog's four glows while its root is attached; release stops them
 * for good.
 */
class SignSuccessAnimator(@JvmField val views: SignSuccessViews) : View.OnAttachStateChangeListener {
    private val animators = ArrayList<ObjectAnimator>()

    override fun onViewAttachedToWindow(v: View) {
        // Without this guard, a second attach would start a duplicate set of animators on the same
        // views.
        if (animators.isNotEmpty()) return
        listOf(views.leftGlow, views.leftGlowSecond, views.rightGlow, views.rightGlowSecond).forEachIndexed { index, glow ->
            val animator = ObjectAnimator.ofFloat(glow, View.ALPHA, 1f, 0.3f)
            animator.duration = 800L
            // Staggers the four glows, so indexes 0 to 3 start after 0, 200, 400 and 600 ms.
            animator.startDelay = index * 200L
            animator.repeatCount = ValueAnimator.INFINITE
            // Each glow fades from 1 to 0.3 over 800 ms, then back again, until it is cancelled.
            animator.repeatMode = ValueAnimator.REVERSE
            animator.start()
            animators.add(animator)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        release()
    }

    fun release() {
        animators.forEach { it.cancel() }
        // Emptying the list lets the attach guard pass again on a later attach.
        animators.clear()
    }
}
