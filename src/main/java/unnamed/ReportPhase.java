/*
 * Phase markers for report work; ordinals follow declaration order.
 */
package unnamed;

public enum ReportPhase {
    WAIT,
    MEASURING,
    REPORT_GENERATING
}
