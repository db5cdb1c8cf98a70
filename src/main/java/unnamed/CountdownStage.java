/*
 * Title and hint keys for the wait, measuring and complete stages.
 */
package unnamed;

/**
 * 各阶段的标题与提示。
 */
public enum CountdownStage {
    WAIT_TITLE,
    WAIT_HINT,
    MEASURING_TITLE,
    MEASURING_HINT,
    COMPLETE_TITLE,
    COMPLETE_HINT;

    CountdownStage() {}
}
