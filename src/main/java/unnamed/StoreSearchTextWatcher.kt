package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.wh.yuyabo.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Searches stores as the keyword changes, 300 ms after typing stops; a blank keyword clears the results.
 * The clear button shows only while there is text.
 */
class StoreSearchTextWatcher(
    private val binding: DialogUserMineStoreSearchBinding,
    private val dialog: StoreSearchDialog,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val keyword = s?.toString()?.trim().orEmpty()
        binding.userStoreSearchClear.visibility = if (keyword.isEmpty()) View.GONE else View.VISIBLE
        dialog.storeSearchJob?.cancel()
        if (keyword.isEmpty()) {
            dialog.resultAdapter.submitList(emptyList<UserMineStoreSearchItem>())
            dialog.showStatus(dialog.getString(R.string.user_mine_store_search_empty), true)
            return
        }
        dialog.storeSearchJob = dialog.viewLifecycleOwner.lifecycleScope.launch {
            delay(300L)
            dialog.searchStores(keyword)
        }
    }
}
