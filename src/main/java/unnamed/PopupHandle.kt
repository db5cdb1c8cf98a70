package unnamed

/**
 * A popup slot the scheduler drives: shows its popup, or dismisses it.
 */
interface PopupHandle {
    fun show()

    fun dismiss()
}
