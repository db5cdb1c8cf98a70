package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands a view model's component events to the binder: kind 0 shows (true) or dismisses (false)
 * its loading dialog, kind 1 its bottom dialog.
 */
internal class BinderCollector(
    private val binder: UiComponentBinder,
    private val eventType: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val show = value == true
        if (eventType == 0) {
            if (!show) {
                binder.dismissLoadingDialog()
            } else if (binder.loadingDialog == null) {
                binder.loadingDialog = LoadingDialog(binder.context).also { it.show() }
            }
        } else {
            if (!show) {
                binder.dismissBottomDialog()
            } else if (binder.bottomDialog == null) {
                binder.bottomDialog = BottomDialog(binder.context).also { it.show() }
            }
        }
    }
}
