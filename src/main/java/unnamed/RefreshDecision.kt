package unnamed

/** What HomeViewModel does with a refresh request: run it, fold it into the one running, or drop a quick repeat. */
enum class RefreshDecision {
    ADMIT,
    FOLD,
    DEBOUNCE,
}
