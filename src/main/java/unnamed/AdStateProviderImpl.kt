package unnamed

/** The ad state the earn page reads: whether ads are blocked. */
class AdStateProviderImpl : AdStateProvider {
    class State(val blockState: AdBlockState?)

    var state: State = State(AdBlockState.NONE)
}
