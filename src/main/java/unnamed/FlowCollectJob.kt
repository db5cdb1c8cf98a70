package unnamed

private suspend fun FlowCollectJob(kind: Int, fragment: SmsLoginFragment) {
    // Kind 0 and 1 pick a state flow; any other value collects events.
    when (kind) {
        0 -> fragment.viewModel.primaryState.collect(StateCollector(fragment, 0))
        1 -> fragment.viewModel.secondaryState.collect(StateCollector(fragment, 1))
        else -> fragment.viewModel.events.collect(EventCollector(fragment, 2))
    }
}
