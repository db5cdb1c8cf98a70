/*
 * Connects the page's views to a SearchViewModel and keeps the search history in preferences. The
 * history and hot-word adapters both call search, which writes the word into history before
 * passing the keyword to the view model. The history lives in two places: the preferences string
 * is its source, and updateHistory copies it into uiState.historyKeywords. State is collected only
 * while the page is started. applySearchBarWidth keeps the input inside the bar after layout
 * changes.
 */
package com.brivelix.life.impl.ui.activity

import android.app.AlertDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.wh.yuyabo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ActivityLifeSearchBinding
import unnamed.ActivityStoreSupplier
import unnamed.ActivityTextWatcher
import unnamed.BaseEdgeToEdgeActivity2
import unnamed.CaseDispatchFunction
import unnamed.ClickConfirmListener
import unnamed.ColumnSpacingDecoration
import unnamed.EditorActionHandler
import unnamed.FeedAdapter
import unnamed.KeywordSearchAdapter
import unnamed.LayoutChangeHandler
import unnamed.LazyValue2
import unnamed.LifeSearchProvider
import unnamed.LifeSearchScrollListener
import unnamed.LifeSearchViewModelFactoryProvider
import unnamed.MultiCallbackAdapter
import unnamed.ReceiverCallbackDispatcher
import unnamed.SearchFocusRunnable
import unnamed.SearchViewModel
import unnamed.StartupTaskContinuation

/**
 * The life search page (route /life/search): the input searches as the view model does, the
 * history and hot words search when tapped, the results page in a two-column grid and open their
 * detail page. Searched words are kept, newest first, in the "life_search" preferences.
 */
class LifeSearchActivity : BaseEdgeToEdgeActivity2() {
    lateinit var binding: ActivityLifeSearchBinding

    /**
     * Created lazily and cast to SharedPreferences at each use.
     */
    @JvmField val preferences = LazyValue2(LifeSearchProvider(this, 0))

    /**
     * A tapped history word calls search, so it moves to the front of the history.
     */
    @JvmField val historyAdapter = KeywordSearchAdapter(
        ReceiverCallbackDispatcher(1, this, LifeSearchActivity::class.java, "search", "search(Ljava/lang/String;)V", 0, 4)
    )

    /**
     * A tapped hot word also calls search and enters the history the same way.
     */
    @JvmField val hotAdapter = KeywordSearchAdapter(
        ReceiverCallbackDispatcher(1, this, LifeSearchActivity::class.java, "search", "search(Ljava/lang/String;)V", 0, 5)
    )

    @JvmField val resultAdapter = FeedAdapter(CaseDispatchFunction(this, 18))

    /**
     * The view model is created on the first getViewModel call and reused after that.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = ViewModelLazy(
        SearchViewModel::class,
        ActivityStoreSupplier(this, 0) as () -> ViewModelStore,
        LifeSearchViewModelFactoryProvider(this) as () -> ViewModelProvider.Factory,
        ActivityStoreSupplier(this, 1) as () -> CreationExtras,
    )

    override fun getViewModel(): SearchViewModel = viewModelLazy.value

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.life_activity_search)
        binding = ActivityLifeSearchBinding(
            findViewById<LinearLayout>(R.id.life_search_root),
            findViewById<ImageView>(R.id.life_search_clear),
            findViewById<TextView>(R.id.life_search_empty_text),
            findViewById<LinearLayout>(R.id.life_search_empty),
            findViewById<LinearLayout>(R.id.life_search_history_section),
            findViewById<LinearLayout>(R.id.life_search_hot_section),
            findViewById<SwipeRefreshLayout>(R.id.life_search_refresh),
            findViewById<RecyclerView>(R.id.life_search_results),
            findViewById<Button>(R.id.life_search_retry),
            findViewById<LinearLayout>(R.id.life_search_bar),
            findViewById<EditText>(R.id.life_search_input),
            findViewById<LinearLayout>(R.id.life_search_suggestions),
        )
        // History words are laid out in three columns, as are the hot words below.
        findViewById<RecyclerView>(R.id.life_search_history_list).apply {
            layoutManager = GridLayoutManager(this@LifeSearchActivity, 3)
            adapter = historyAdapter
        }
        findViewById<RecyclerView>(R.id.life_search_hot_list).apply {
            layoutManager = GridLayoutManager(this@LifeSearchActivity, 3)
            adapter = hotAdapter
        }
        // Results appear in a two-column staggered grid.
        binding.resultList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.resultList.addItemDecoration(ColumnSpacingDecoration(this))
        binding.resultList.adapter = resultAdapter
        binding.resultList.addOnScrollListener(LifeSearchScrollListener(this))
        binding.refreshLayout.setOnRefreshListener(MultiCallbackAdapter(this, 2))
        binding.searchInput.addTextChangedListener(ActivityTextWatcher(this, 0))
        binding.searchInput.setOnEditorActionListener(EditorActionHandler(this, 0))
        binding.clearButton.setOnClickListener { binding.searchInput.setText("") }
        // Retry uses the same refresh handler as the swipe gesture.
        binding.retryButton.setOnClickListener { MultiCallbackAdapter(this, 2).onRefresh() }
        findViewById<View>(R.id.life_search_back).setOnClickListener { finish() }
        // Clearing the history asks for confirmation first; cancel only dismisses the dialog.
        findViewById<View>(R.id.life_search_clear_history).setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage(R.string.life_search_clear_history_confirm)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, ClickConfirmListener(this, 0))
                .show()
        }
        binding.rootView.addOnLayoutChangeListener(LayoutChangeHandler(this, 5))
        // The saved history goes into the state before collection starts, so the first state shown
        // already contains it.
        updateHistory(savedHistory())
        // The state and the effects are collected while the page is started (StartupTaskContinuation kind 9).
        val collectors = StartupTaskContinuation(9, this, null) as suspend CoroutineScope.() -> Unit
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, collectors) }
        // Posted so that focusing runs after the input has been attached and laid out.
        binding.searchInput.post(SearchFocusRunnable(this, 1))
    }

    /** Searches the word; a non-blank word goes first into the history (once, at most 10 words). */
    fun search(keyword: String) {
        // The trimmed word goes into the history, while the input and the view model receive the
        // keyword as typed; for example, " tofu " is stored as "tofu".
        val word = keyword.trim()
        if (word.isNotEmpty()) {
            // The text is only set when it differs, so a search from the input does not rewrite
            // its own text. The cursor moves to the end.
            if (binding.searchInput.text.toString() != keyword) {
                binding.searchInput.setText(keyword)
                binding.searchInput.setSelection(binding.searchInput.length())
            }
            // With history [a, b, c], searching "b" gives [b, a, c]; once there are 10 words, the
            // oldest is dropped. The words are stored joined by newlines.
            val words = (listOf(word) + savedHistory().filter { it != word }).take(10)
            (preferences.value as SharedPreferences).edit().putString("life_search_history", words.joinToString("\n")).apply()
            updateHistory(words)
        }
        // Called for blank keywords too; only the history update is skipped for them.
        getViewModel().search(keyword)
    }

    /** Shows the given history words (newest first). */
    fun updateHistory(words: List<Any?>) {
        // update applies the copy atomically to the current state.
        getViewModel().uiState.update { it.copy(historyKeywords = words) }
    }

    /**
     * No stored value gives an empty list, and empty pieces left by splitting are dropped.
     */
    private fun savedHistory(): List<String> =
        (preferences.value as SharedPreferences).getString("life_search_history", null)
            ?.split("\n")?.filter { it.isNotEmpty() }.orEmpty()

    /** The container's width changed: the search bar's width is applied once it is laid out. */
    fun onContainerWidthChanged(width: Int) {
        // Posted so the width is read after the layout pass, when the bar's size is final.
        binding.searchBar.post(SearchFocusRunnable(this, 0))
    }

    /**
     * The input takes the bar's width less the clear button, so a long word never pushes it out.
     * Set only when it differs: setting it lays the page out again, which reports the width again.
     */
    fun applySearchBarWidth(width: Int) {
        // A 900 px bar with a 96 px clear button gives the input a maximum of 804 px.
        val maxWidth = width - binding.clearButton.width
        if (binding.searchInput.maxWidth != maxWidth) {
            binding.searchInput.maxWidth = maxWidth
        }
    }

    companion object {
        @JvmField val DEFAULT_VALUE = 0
        @JvmField val STABILITY = 0
    }
}
