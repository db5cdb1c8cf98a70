package unnamed

import android.view.View
import android.widget.TextView
import com.wh.yuyabo.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The life tab's first load: the oil price and history-today previews, the ingredient chips and the
 * curated recipes. The page state text is hidden once the curated recipes arrive; a failure makes
 * it a clickable error that starts this load again.
 */
class CuratedRecipesLoader(
    private val fragment: LifeFragment,
    private val binding: LifeFragmentBinding,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val recipes = try {
            FoodDataRepository.fetchRecipes(null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            binding.state.isClickable = true
            binding.state.setText(R.string.life_data_error)
            return
        }
        binding.state.visibility = View.GONE
        fragment.bindRecipes(recipes)
        bindIngredients()
        // The previews are extras: a failed one keeps its empty text.
        runCatching { FoodDataRepository.findSelectedProvince() }.getOrNull()?.let { fragment.bindOilPrice(it) }
        runCatching { FoodDataRepository.fetchHistoryToday() }.getOrNull()?.firstOrNull()?.let {
            binding.historyPreview.text = it.title
        }
    }

    private fun bindIngredients() {
        val names = fragment.resources.getStringArray(R.array.life_curated_ingredients)
        binding.ingredientList.removeAllViews()
        fragment.ingredientViews.clear()
        for (name in names) {
            val chip = TextView(fragment.requireContext())
            chip.text = name
            chip.setPadding(fragment.dpToPx(12), 0, fragment.dpToPx(12), 0)
            chip.setOnClickListener {
                fragment.selectedIngredient = name
                fragment.refreshIngredientSelection()
                fragment.loadIngredientRecipes()
            }
            fragment.ingredientViews[name] = chip
            binding.ingredientList.addView(chip)
        }
        fragment.refreshIngredientSelection()
    }
}
