/*
 * A single flow type whose behavior is picked by the variant number, with source and operator cast
 * to whatever that variant needs. Variant 0 collects upstream again under a retry predicate.
 * Variant 1 wraps the collector in a proxy that shares a boolean holder. Variant 2 combines an
 * array of flows. Any other value passes items through a tab load state collector.
 */
package unnamed

internal class OperatorFlow(
    private val variant: Int,
    private val source: Any,
    private val operator: Any
) : Flow2 {
    override suspend fun collect(collector: FlowCollector2) {
        when (variant) {
            0 -> {
                val downstream = collector
                var attempt = 0L
                // Collects the upstream again after each failure while the predicate allows it.
                while (true) {
                    // A null result ends collection normally; a non-null one is the failure handed
                    // to the predicate.
                    val cause = cv0.g(source as Flow2, downstream) ?: return
                    val retry =
                        (operator as suspend (FlowCollector2, Throwable, Long) -> Boolean)(
                            downstream,
                            cause,
                            attempt
                        )
                    // The attempt count starts at 0, so the first retry decision sees 0. A false
                    // answer rethrows the failure to the caller.
                    if (!retry) throw cause
                    attempt += 1L
                }
            }
            1 -> {
                // A fresh holder is created on each collect call, so separate collections never
                // share its state.
                val holder = BooleanHolder()
                (source as TransformingFlow2).collect(
                    ProxyCollector(
                        holder,
                        collector,
                        operator as Function2<*, *, *>
                    )
                )
            }
            2 -> {
                val flows = source as Array<Flow2>
                val transform = SuspendFlowRunner(1, operator as HomeSectionsBuilder, null)
                UrlParamParser.combineFlows(collector, NullInvoker.INSTANCE, transform, flows)
            }
            else -> {
                val upstream = source as Flow2
                upstream.collect(
                    TabLoadStatesCollector(
                        4,
                        collector,
                        operator as TabFeedFragment
                    )
                )
            }
        }
    }
}
