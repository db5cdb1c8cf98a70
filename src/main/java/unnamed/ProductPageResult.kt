package unnamed

/** The products of one loaded page and whether another page follows. */
data class ProductPageResult(val list: List<ProductItem>, val hasMore: Boolean)
