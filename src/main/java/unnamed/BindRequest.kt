package unnamed

/** A scale to bind: its address and product, with the name and unit the user gave it. */
data class BindRequest(
    val mac: String,
    val productId: String,
    val productName: String?,
    val nickname: String?,
    val unit: String?,
)
