package unnamed

/** The result of a receive on a closed channel. */
open class ChannelClosed
