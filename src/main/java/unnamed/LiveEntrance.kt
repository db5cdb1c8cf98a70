package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The live entrance capability; each event may change what the floating entry shows.
 */
interface LiveEntrance {
    val events: Flow<Any?>
}
