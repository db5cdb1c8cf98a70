package unnamed

import androidx.activity.OnBackPressedCallback

/**
 * Swallows the back key while enabled (the splash page can't be left with it).
 */
class BlockingBackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
    }
}
