/*
 * Stages of a scale report: waiting on the scale, measuring, then generating the report.
 */
package unnamed;

public enum ScaleReportState {
    WAIT_ON_SCALE,
    MEASURING,
    REPORT_GENERATING
}
