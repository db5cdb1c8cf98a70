package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * A content tab's fragment that owns one view model. Kotlin subclasses override viewModel(); Java
 * callers read it through getViewModel().
 */
abstract class ContentFragment<VM : ViewModel> : Fragment() {
    abstract fun viewModel(): VM

    fun getViewModel(): VM = viewModel()
}
