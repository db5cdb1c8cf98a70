package unnamed

/**
 * A named warmup step of app init; a failure is logged and the next step still runs.
 */
class WarmupTask(val name: String, val block: suspend (SdkScope) -> Unit)
