package unnamed

import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The life tab's data from JuheApiService (as ServiceLocator 0 gets it). Oil prices and the chosen
 * province are kept in the "life-juhe" store (as ServiceLocator 1 gets it): prices are fetched once a day unless a
 * refresh is asked for, and the kept prices stand in when a fetch fails.
 */
object FoodDataRepository {
    private const val KEY_OIL_PRICES = "oil_prices"
    private const val KEY_OIL_FETCHED_AT = "oil_fetched_at"
    private const val KEY_PROVINCE = "province"

    private val api: JuheApiService by lazy { ApiServiceFactory.getService(JuheApiService::class) as JuheApiService }

    private fun store(): LocalStore2 = LocalStore.getStore("life-juhe")!!

    /** Recipes of [ingredient]; null gives the curated recipes. */
    suspend fun fetchRecipes(ingredient: String?): List<LifeRecipe> {
        val response = api.queryRecipes(ingredient)
        if (response.errorCode != 0) throw IllegalStateException(response.reason ?: "recipes failed")
        return response.result?.list.orEmpty().map { item ->
            LifeRecipe(
                item.id, item.cpName, item.typeName, item.source, item.ingredients,
                ArrayList(item.method.orEmpty().lines().map { it.trim() }.filter { it.isNotEmpty() }),
                item.tips, item.traits,
            )
        }
    }

    /** Today's events in history. */
    suspend fun fetchHistoryToday(): List<JuheHistoryItem> {
        val today = Calendar.getInstance()
        val response = api.queryHistoryToday("${today.get(Calendar.MONTH) + 1}/${today.get(Calendar.DAY_OF_MONTH)}")
        if (response.errorCode != 0) throw IllegalStateException(response.reason ?: "history failed")
        @Suppress("UNCHECKED_CAST")
        return (response.result as List<JuheHistoryItem>?).orEmpty()
    }

    /** Oil prices of every province: today's kept prices unless [refresh], else fetched anew. */
    suspend fun fetchOilPrices(refresh: Boolean): LifeOilSnapshot {
        val store = store()
        val fetchedAt = store.getLongOrZero(KEY_OIL_FETCHED_AT)
        val kept: List<LifeOilPrice>? = store.getString(KEY_OIL_PRICES)?.let {
            Gson().fromJson<List<LifeOilPrice>>(it, LifeOilPriceListToken().type)
        }
        if (!refresh && kept != null && sameDay(fetchedAt, System.currentTimeMillis())) {
            return LifeOilSnapshot(fetchedAt, kept, false)
        }
        val prices = try {
            val response = api.queryOilPrices()
            if (response.errorCode != 0) throw IllegalStateException(response.reason ?: "oil prices failed")
            response.result.orEmpty().map { LifeOilPrice(it.city, it.gasoline92, it.gasoline95, it.gasoline98, it.diesel0) }
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException || kept == null) throw e
            return LifeOilSnapshot(fetchedAt, kept, true)
        }
        val now = System.currentTimeMillis()
        store.setString(KEY_OIL_PRICES, Gson().toJson(prices))
        store.setLong(KEY_OIL_FETCHED_AT, now)
        return LifeOilSnapshot(now, prices, false)
    }

    /** The prices of the province chosen on the oil price page, or null when none is chosen. */
    suspend fun findSelectedProvince(): LifeOilPrice? {
        val province = selectedProvinceName() ?: return null
        return fetchOilPrices(false).prices.filterIsInstance<LifeOilPrice>().firstOrNull { it.province == province }
    }

    /** The province chosen on the oil price page. */
    suspend fun selectedProvinceName(): String? = store().getString(KEY_PROVINCE)

    /** Chosen on the oil price page; findSelectedProvince reads it. */
    suspend fun saveSelectedProvince(province: String) {
        store().setString(KEY_PROVINCE, province)
    }

    private fun sameDay(first: Long, second: Long): Boolean {
        val format = SimpleDateFormat("yyyyMMdd", Locale.US)
        return format.format(Date(first)) == format.format(Date(second))
    }
}
