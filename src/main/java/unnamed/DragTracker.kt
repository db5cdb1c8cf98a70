package unnamed

/**
 * A drag of the treasure chest: moves past touchSlop px count as a drag (which is not a click),
 * and the chest moves at most maxDistance px from where it started.
 */
class DragTracker(val touchSlop: Int, val maxDistance: Int) {
    var downX = 0f
    var downY = 0f
    var startX = 0f
    var startY = 0f
    var dragging = false
}
