package unnamed

import android.widget.ViewFlipper
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/** The earn page's cash ticker: the lines shown in the flipper and the job that flips them. */
class TickerController(val flipper: ViewFlipper, val owner: LifecycleOwner) {
    var items: List<String> = emptyList()
    var job: Job? = null

    /** Shows the next line every three seconds while the job runs; one line never flips. */
    suspend fun runFlipping() {
        while (flipper.childCount > 1) {
            delay(3000L)
            flipper.showNext()
        }
    }
}
