package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brivelix.user.impl.ui.activity.UserMineBrowserHistoryActivity
import com.brivelix.user.impl.ui.activity.UserMineReservationActivity
import com.wh.yuyabo.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/**
 * Runs one of three loads picked by kind; host and arg are cast to the types that kind expects, so
 * a mismatched pair throws ClassCastException.
 */
internal class LoadListSuspend(
    private val kind: Int,
    private val page: Int,
    private val host: Any?,
    private val arg: Any?,
) : suspend (CoroutineScope) -> Unit {
    // The form launch() runs (a suspend CoroutineScope.() -> Unit).
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // kind 0 loads ingredients, kind 1 loads browser history, and any other value loads
            // reservations.
            // Kind 0 (curated ingredients) is left out: nothing creates it and its fragment and binding exist nowhere.
            /* 0 -> this.loadIngredients(
                fragment = this.host as CuratedIngredientsFragment,
                binding = this.arg as LifeIngredientsBinding,
            ) */
            1 -> this.loadBrowserHistory(
                scope = scope,
                activity = this.host as UserMineBrowserHistoryActivity,
                token = this.arg as ContentType,
                page = this.page,
            )
            else -> this.loadReservations(
                scope = scope,
                activity = this.host as UserMineReservationActivity,
                token = this.arg as ReservationStatus,
                page = this.page,
            )
        }
    }
    /* Left out with kind 0 (see invoke).
    private suspend fun loadIngredients(
        fragment: CuratedIngredientsFragment,
        binding: LifeIngredientsBinding,
    ) {
        val curated = fragment.resources.getStringArray(R.array.life_curated_ingredients).asList()
        // Picks a starting ingredient only once. After that the user's choice is kept across
        // reloads.
        if (fragment.selectedIngredient == null) {
            val available = runCatching { FoodDataRepository.fetchAvailableIngredients(curated) }
                .getOrElse { failure ->
                    if (failure is CancellationException) throw failure
                    pickFallbackIngredients(curated, emptySet())
                }
            // first() throws NoSuchElementException if the list is empty.
            fragment.selectedIngredient = available.first()
        }
        val ingredient = fragment.selectedIngredient ?: return

        fragment.binding?.let { current ->
            val container = current.chipContainer
            // Clears the old chips and views before rebuilding, so repeated loads never leave
            // duplicate chips.
            fragment.chipViews.clear()
            container.removeAllViews()
            val selected = fragment.selectedIngredient
            val pinned = if (selected != null) listOf(selected) else emptyList()
            val others = curated.filter { it != fragment.selectedIngredient }
            // The selected ingredient is always added last, even when it is not in the curated
            // list.
            for (name in others + pinned) {
                val chip = TextView(fragment.requireContext())
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                params.marginEnd = fragment.dp(8)
                chip.layoutParams = params
                chip.gravity = Gravity.CENTER
                chip.includeFontPadding = false
                chip.text = name
                chip.textSize = 13.0f
                chip.minWidth = fragment.dp(48)
                chip.setPadding(fragment.dp(12), 0, fragment.dp(12), 0)
                chip.setBackgroundResource(R.drawable.life_redesign_chip)
                chip.setTextColor(ContextCompat.getColorStateList(chip.context, R.color.life_redesign_chip_text))
                chip.isClickable = true
                chip.isFocusable = true
                chip.setOnClickListener { fragment.onIngredientSelected(name) }
                // Keyed by name so updateChipSelection can find each chip.
                fragment.chipViews[name] = chip
                container.addView(chip)
            }
            fragment.updateChipSelection()
        }
        binding.contentGroup.visibility = View.VISIBLE
        fragment.showLoading()
        // Each request gets a serial so that results of superseded requests can be recognised.
        val serial = fragment.requestSerial + 1
        fragment.requestSerial = serial

        // coroutineScope makes sure that child work started by the load finishes, or fails, before
        // the result is handled.
        runCatching { coroutineScope { FoodDataRepository.loadIngredientDetail(ingredient) } }
            .onSuccess { detail ->
                val views = fragment.binding ?: return@onSuccess
                // Items are shown only if no newer request has started since this one.
                if (serial == fragment.requestSerial) {
                    fragment.showItems(detail.items)
                }
                val summary = detail.summary
                val hasTips = detail.hasTips
                val nutrition = detail.nutrition
                views.summaryGroup.visibility = if (!summary.isNullOrBlank()) View.VISIBLE else View.GONE
                views.summaryText.text = summary ?: ""
                views.nutritionCard.visibility = if (nutrition != null) View.VISIBLE else View.GONE
                views.tipsCard.visibility = if (hasTips) View.VISIBLE else View.GONE
                // The detail section is hidden only when there is neither nutrition data nor tips.
                views.detailSection.visibility = if (nutrition == null && !hasTips) View.GONE else View.VISIBLE
                if (nutrition != null) {
                    fragment.bindNutrition(nutrition)
                }
                // Month and day without leading zeros, for example "3月5日".
                views.dateText.text = DateFormatter.format(System.currentTimeMillis(), "M月d日")
                views.errorText.visibility = View.GONE
                // The result area is hidden only when all four parts are empty.
                views.resultGroup.visibility =
                    if (detail.items.isEmpty() && summary.isNullOrBlank() && nutrition == null && !hasTips) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            .onFailure { failure ->
                if (failure is CancellationException) throw failure
                // A stale failure must not clear results that a newer request has drawn.
                if (serial == fragment.requestSerial) {
                    fragment.clearResults()
                    fragment.binding?.let { views ->
                        val errorText = views.errorText
                        errorText.visibility = View.VISIBLE
                        errorText.isClickable = true
                        errorText.setText(R.string.life_data_error)
                    }
                }
            }
    }
    */
    private suspend fun loadBrowserHistory(
        scope: CoroutineScope,
        activity: UserMineBrowserHistoryActivity,
        token: ContentType,
        page: Int,
    ) {
        val items = activity.items
        // The running Job is kept so the finally block can tell whether this load is still the
        // current one.
        val job = scope.coroutineContext[Job] ?: return
        try {
            val result = activity.repository.loadWatchHistory(ContentType2.valueOf(token.name), page, 20)
            // The result is dropped if the user switched tabs while it loaded.
            if (activity.contentType != token) return

            items.addAll(result.items)
            // items builds up across pages. A new copy is submitted because ListAdapter ignores
            // the same list instance.
            @Suppress("UNCHECKED_CAST")
            activity.adapter.submitList(items.toList() as List<HistoryItem>)
            activity.page = page
            activity.hasMore = result.hasMore
            UserMineBrowserHistoryActivity.updateEmptyView(activity)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } finally {
            // loading is cleared only by the current load, so a finished, superseded load never
            // resets a newer load's flag.
            if (activity.job == job) {
                activity.loading = false
            }
        }
    }
    private suspend fun loadReservations(
        scope: CoroutineScope,
        activity: UserMineReservationActivity,
        token: ReservationStatus,
        page: Int,
    ) {
        val items = activity.items
        val job = scope.coroutineContext[Job] ?: return
        try {
            // Pages hold 10 items, unlike the 20 used for browser history. This load does not
            // check whether the status changed.
            val result = activity.tabStates.loadMineReservations(token, page, 10)
            items.addAll(result.items)
            activity.adapter.submitList(items.toList())
            activity.page = page
            activity.hasMore = result.hasMore
            UserMineReservationActivity.updateEmptyState(activity)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (e: Exception) {
            activity.showToast(R.string.user_mine_reservation_load_failed)
        } finally {
            if (activity.loadJob == job) {
                activity.loading = false
            }
        }
    }
}
