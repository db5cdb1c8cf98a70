package unnamed

/** One entry of the holder's stack; an empty stack answers a new, blank entry. */
class StackEntry : MediaFilterConfig()
