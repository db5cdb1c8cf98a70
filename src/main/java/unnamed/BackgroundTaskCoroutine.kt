package unnamed

// Runs one of the holder's background requests, chosen by variant.
class BackgroundTaskCoroutine(
	private val holder: MultiRoleHolder,
	private val variant: Int,
) {

	suspend operator fun invoke(): Any? {
		return when (variant) {
			0 -> (holder.primary as CalendarApi).refresh()
			1 -> (holder.primary as CalendarApi).load()
			else -> {
				// Reading through Lazy creates the ListApi only on first use.
				val activityApi = (holder.secondary as Lazy<*>).value as ListApi
				activityApi.listBanners(101, null)
			}
		}
	}
}
