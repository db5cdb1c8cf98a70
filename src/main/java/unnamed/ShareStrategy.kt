package unnamed

import kotlinx.coroutines.flow.SharingStarted

/** When a shared flow starts and stops collecting its upstream. */
typealias ShareStrategy = SharingStarted
