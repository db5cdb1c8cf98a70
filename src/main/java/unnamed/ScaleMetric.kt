package unnamed

/** The body metric a scale report row shows, as the report builder names it. */
typealias ScaleMetric = MetricKey
