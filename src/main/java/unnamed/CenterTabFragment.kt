package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The page the first commit's collectWhenResumed extends: only its startup-task members, which that function
 * reads; the function is private and nothing calls it, nor creates this page (the store tab shows the mine page).
 */
class CenterTabFragment : Fragment() {
    /** The events of the startup tasks the page waits for. */
    class StartupTaskCoordinator {
        val mutableEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 8)
        val events: SharedFlow<Any?> get() = mutableEvents
    }

    val startupTaskCoordinator = StartupTaskCoordinator()

    var lastStartupTaskEvent: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    fun handleStartupTaskEvent(event: Any?) {
        lastStartupTaskEvent = event
    }
}
