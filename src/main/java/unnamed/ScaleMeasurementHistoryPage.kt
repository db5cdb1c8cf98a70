package unnamed

/** One page of the scale's measurement history: the server's total and this page's parsed records. */
data class ScaleMeasurementHistoryPage(
    val total: Long,
    val list: List<ScaleMeasurementRecord>
)
