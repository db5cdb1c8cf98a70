package unnamed

import kotlinx.coroutines.flow.Flow

/** Tells of reward changes made elsewhere (an ad watched, a claim), so the earn page reloads. */
interface RewardEventSource {
    val changes: Flow<Any?>
}
