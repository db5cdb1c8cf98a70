package unnamed

import kotlinx.coroutines.channels.BufferOverflow

/**
 * A channel that drops elements on overflow instead of suspending the sender.
 */
class ConflatedBufferedChannel(capacity: Int, onBufferOverflow: BufferOverflow) : CommandChannel(capacity, onBufferOverflow)
