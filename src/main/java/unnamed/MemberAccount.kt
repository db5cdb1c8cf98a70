package unnamed

/** The member account of the current brand that the pickup code shows: its UID and member number. */
data class MemberAccount(@JvmField val uid: Long, @JvmField val memberNo: Long?)
