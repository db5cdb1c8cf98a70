package unnamed

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector

/** Collector that adapts each upstream value before passing it downstream; [variant] selects the adaptation. */
class MappingFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val variant: Int,
) : FlowCollector<Any?> {

    /**
     * This constructor always selects variant 3.
     */
    constructor(downstream: FlowCollector<Any?>, owner: CollectorOwner) : this(downstream, 3)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each variant casts unchecked, so a value of another type throws ClassCastException.
        when (variant) {
            // Drops blank text.
            0 -> if ((value as String).isNotBlank()) downstream.emit(value)
            // Emits the trimmed input text.
            1 -> downstream.emit((value as InputState).text.trim().toString())
            // Passes loaded events on and ignores the idle one.
            2 -> when (val event = value as LoadEvent) {
                is LoadedEvent -> downstream.emit(event)
                IdleEvent -> Unit
            }
            // Only the wrapped value goes downstream and the tag is dropped.
            3 -> {
                val tagged = value as TaggedValue
                val tag = tagged.tag
                downstream.emit(tagged.value)
            }
            4 -> downstream.emit(value as LoadedEvent)
            // Drops nulls.
            5 -> if (value != null) downstream.emit(value)
            // Emits the signed-in user's id as text, or null when there is no valid id.
            6 -> {
                val signedIn = (value as AuthState) as? LoggedIn
                // Ids of zero or below count as missing: 42 gives "42", 0 gives null.
                val userId = signedIn?.centerUserId?.takeIf { it > 0L }?.toString()
                downstream.emit(userId)
            }
            // Maps cached feed entities to domain items.
            7 -> {
                val data = (value as PagingData<HomeFeedEntity>).map(FeedMapper.INSTANCE::toModel)
                downstream.emit(data)
            }
            // Emits the selected tab, falling back to the default tab.
            8 -> {
                val state = value as HomeTabsState
                // With no matching key, or no tabs at all, the default tab is emitted.
                val selected = state.tabs.firstOrNull { it.tabKey() == state.selectedKey }
                downstream.emit(selected ?: HomeTab(1L, "热门", false))
            }
            else -> downstream.emit((value as SwitchState?)?.enabled == true)
        }
    }
}
