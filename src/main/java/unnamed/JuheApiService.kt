package unnamed

/**
 * The life tab's data (recipes, oil prices, history today), in the Juhe envelope
 * `{error_code, reason, result}` where error_code 0 is success.
 */
interface JuheApiService {
    /** Recipes of one ingredient; without one, the curated recipes. */
    @GetEndpoint("/app-api/qilin/life/juhe/recipes")
    suspend fun queryRecipes(@QueryParameter("menu") menu: String?): JuheRecipeResponse

    /** Today's oil prices of every province. */
    @GetEndpoint("/app-api/qilin/life/juhe/oil-prices")
    suspend fun queryOilPrices(): JuheOilResponse

    /** Events of this day in history; date as month/day, e.g. "1/23". */
    @GetEndpoint("/app-api/qilin/life/juhe/history-today")
    suspend fun queryHistoryToday(@QueryParameter("date") date: String): JuheHistoryResponse
}
