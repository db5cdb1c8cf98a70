package unnamed

/**
 * One entry of a home feed tab: a content card, a product or a recommendation row. type is the
 * content type (5 recommendation rows, 6 products), layoutType the recommendation row's display
 * type; price falls back to fallbackPrice when it is blank.
 */
data class HomeItem(
    @JvmField val id: String,
    @JvmField val title: String?,
    @JvmField val price: String?,
    @JvmField val imageUrl: String?,
    @JvmField val coverWidth: Int?,
    @JvmField val coverHeight: Int?,
    @JvmField val type: Int,
    @JvmField val layoutType: Int?,
    @JvmField val bannerItems: List<RecommendItem>?,
    @JvmField val tag: String?,
    @JvmField val fallbackPrice: String?,
    @JvmField val duration: String?,
    @JvmField val badge: String?,
)
