/*
 * Moves a view by its translation as the pointer moves, with all drag state kept in the shared
 * DragTracker: a down records the start, a move past the slop starts a drag, and up or cancel ends
 * it. Events answered false go on to the view's own touch handling, so a tap that never became a
 * drag still clicks.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Lets the user drag the view within the tracker's distance; a drag swallows the click. */
class DragTouchListener(private val tracker: DragTracker) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                tracker.downX = event.rawX
                tracker.downY = event.rawY
                tracker.startX = v.translationX
                tracker.startY = v.translationY
                tracker.dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - tracker.downX
                val dy = event.rawY - tracker.downY
                // With a slop of 8, a 5 px move may still be a tap, but a 9 px move starts the
                // drag.
                if (!tracker.dragging && (Math.abs(dx) > tracker.touchSlop || Math.abs(dy) > tracker.touchSlop)) {
                    tracker.dragging = true
                }
                if (tracker.dragging) {
                    val max = tracker.maxDistance.toFloat()
                    // The limit applies to the translation itself. With maxDistance 100, startX 80
                    // and dx 50, the view stops at 100, not 130.
                    v.translationX = (tracker.startX + dx).coerceIn(-max, max)
                    v.translationY = (tracker.startY + dy).coerceIn(-max, max)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (tracker.dragging) {
                tracker.dragging = false
                return true
            }
        }
        return false
    }
}
