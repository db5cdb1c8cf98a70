package unnamed

/** A segment of a channel's buffer: what BitStreamUtils.requireSegment hands back once the closed marker is ruled out. */
open class ChannelSegment
