package unnamed

import kotlinx.coroutines.flow.SharingStarted

/** The two fixed sharing strategies the sharing lambda tells apart. */
object ShareStrategies {
    @JvmField val EAGERLY: SharingStarted = SharingStarted.Eagerly
    @JvmField val LAZILY: SharingStarted = SharingStarted.Lazily
}
