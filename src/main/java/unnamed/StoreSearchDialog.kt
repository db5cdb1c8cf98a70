/*
 * Shows a search dialog anchored to the bottom of the screen that lists stores matching typed
 * text. StoreSearchTextWatcher is attached to the input, and searchStores loads the first page of
 * results into resultAdapter. A single status label switches between empty, loading and failed
 * messages. The binding exists only between onCreateView and onDestroyView, so every view access
 * goes through binding?. Pending jobs are cancelled when the view is torn down.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.wh.yuyabo.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

class StoreSearchDialog : DialogFragment() {
    var binding: DialogUserMineStoreSearchBinding? = null
    val repository = UserMineRepositoryImpl()
    val resultAdapter = StoreSearchAdapter(
        ReceiverCallbackDispatcher(
            1, this, StoreSearchDialog::class.java, "confirmBindStore",
            "confirmBindStore(Lunnamed/UserMineStoreSearchItem;)V", 0, 17,
        ),
    )
    /**
     * Kept so that onDestroyView can cancel any work still running once the view is gone.
     */
    var storeSearchJob: Job? = null
    var confirmBindJob: Job? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogUserMineStoreSearchBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    /**
     * Jobs are cancelled first, and the adapter is detached because resultAdapter is a field that
     * outlives the view. The binding is then cleared so later calls become no-ops.
     */
    override fun onDestroyView() {
        storeSearchJob?.cancel()
        confirmBindJob?.cancel()
        binding?.userStoreSearchList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The height is 73% of the screen; for example, 2400 px gives 1752 px.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (resources.displayMetrics.heightPixels * 0.73f).toInt()
            )
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.userStoreSearchList?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = resultAdapter
        }
        binding?.apply {
            userStoreSearchClear.setOnClickListener { userStoreSearchInput.setText("") }
            userStoreSearchInput.addTextChangedListener(StoreSearchTextWatcher(this, this@StoreSearchDialog))
        }
        // The empty-state text is shown before the user has typed anything.
        showStatus(getString(R.string.user_mine_store_search_empty), true)
        binding?.userStoreSearchInput?.let { input ->
            input.post {
                val imm =
                    input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                input.requestFocus()
                imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /**
     * Only the first page of up to 20 stores is requested, and it must be called from a coroutine.
     * Loading, empty and failed states are all shown through showStatus.
     */
    suspend fun searchStores(keyword: String) {
        showStatus(getString(R.string.user_mine_store_search_loading), true)
        try {
            val stores = repository.searchMineStore(
                keyword = keyword,
                page = 1,
                pageSize = 20
            )
            resultAdapter.submitList(stores)
            showStatus(
                text = getString(R.string.user_mine_store_search_empty),
                visible = stores.isEmpty()
            )
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // Old results are cleared on failure. The toast uses the error message when it is not
            // blank, and otherwise the generic failure text.
            resultAdapter.submitList(emptyList<Any>())
            ToastHelper.show(
                context = requireContext(),
                message = error.message
                    ?.takeIf(String::isNotBlank)
                    ?: getString(R.string.user_mine_store_search_failed),
                level = StatusLevel.INFO
            )
            showStatus(getString(R.string.user_mine_store_search_failed), visible = true)
        }
    }

    /**
     * Does nothing once the view is destroyed, because the binding is null then.
     */
    fun showStatus(text: String, visible: Boolean) {
        binding?.userStoreSearchStatus?.apply {
            this.text = text
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun confirmBindStore(item: UserMineStoreSearchItem) {
    }

}
