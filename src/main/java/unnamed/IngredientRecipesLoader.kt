package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the recipes of one ingredient. Only the newest request (requestId still current) shows its
 * result or its error.
 */
class IngredientRecipesLoader(
    private val ingredient: String,
    private val requestId: Int,
    private val fragment: LifeFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val recipes = try {
            FoodDataRepository.fetchRecipes(ingredient)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (fragment.requestId == requestId) LifeFragment.showError(fragment)
            return
        }
        if (fragment.requestId == requestId) fragment.bindRecipes(recipes)
    }
}
