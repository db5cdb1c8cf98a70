package unnamed

/** One page of the store search; a null keyword lists stores without filtering. */
data class StoreSearchRequest(val pageNo: Int, val pageSize: Int, val keyword: String?)
