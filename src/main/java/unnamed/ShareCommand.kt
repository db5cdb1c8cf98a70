package unnamed

import kotlinx.coroutines.flow.SharingCommand

/** One command of a sharing strategy (start, stop, stop and reset the replay cache). */
typealias ShareCommand = SharingCommand
