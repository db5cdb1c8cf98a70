package unnamed

/** The product supplement list; its API is made on first use. */
class ProductRepository(@JvmField val kind: Int) {

    val api: Any? by lazy { ApiServiceFactory.getService(ProductApi::class) }

    companion object {
        @JvmStatic
        fun pageParams(page: Int, pageSize: Int): Map<String, String> =
            mapOf("pageNo" to page.toString(), "pageSize" to pageSize.toString())
    }
}
