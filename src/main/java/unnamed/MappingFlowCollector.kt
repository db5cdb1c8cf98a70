package unnamed

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector

/** Collector that adapts each upstream value before passing it downstream; [variant] selects the adaptation. */
class MappingFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val variant: Int,
) : FlowCollector<Any?> {

    // The (downstream, owner) constructor selecting variant 3: created nowhere; CollectorOwner exists nowhere; left out

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each variant casts unchecked, so a value of another type throws ClassCastException.
        when (variant) {
            // Drops blank text.
            0 -> if ((value as String).isNotBlank()) downstream.emit(value)
            // Variants 1 (trimmed input text), 2 and 4 (loaded events), 3 (a tagged value's value): created nowhere;
            // InputState, LoadEvent, LoadedEvent, IdleEvent, TaggedValue exist nowhere; left out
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
            // Variant 8 (the selected home tab) and the rest (a switch's enabled flag): created nowhere; HomeTabsState
            // and SwitchState exist nowhere; left out
            else -> error("MappingFlowCollector variant $variant")
        }
    }
}
