package unnamed

/**
 * A named init stage; critical stages log their success too.
 */
class Stage(val name: String, val critical: Boolean, val block: (SdkScope) -> Unit)
