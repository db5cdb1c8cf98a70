package unnamed

/** The result of a receive on a channel closed with [cause] (null for a plain close). */
class ChannelFailed(@JvmField val cause: Throwable?) : ChannelClosed()
