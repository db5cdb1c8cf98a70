package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The life tab's reload on return from the oil price screen (kind 4): the province chosen there
 * is shown in the oil price preview.
 */
class SuspendAction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val host: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = host as LifeFragment
        runCatching { FoodDataRepository.findSelectedProvince() }.getOrNull()?.let { fragment.bindOilPrice(it) }
    }
}
