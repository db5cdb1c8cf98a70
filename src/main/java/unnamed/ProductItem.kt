package unnamed

/** A product of the supplement list: a trimmed, non-blank title; a blank subtitle is null. */
data class ProductItem(
    val id: Long?,
    val title: String,
    val subtitle: String?,
    val tags: List<String>?,
    val price: Int?,
    val originalPrice: Int?,
    val stock: Int?,
    val isNew: Boolean?,
    val isHot: Boolean?,
    val sortOrder: Int?,
    val updatedAt: Long?,
)
