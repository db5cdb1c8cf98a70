/*
 * Two constant arrays of attribute ids, one with three entries and one with thirteen.
 */
package unnamed;

public abstract class StyleableAttrIds {
    public static final int[] styleableAttrs = {2130970269, 2130970270, 2130970271};
    public static final int[] extraAttrs = {2130970272, 2130970273, 2130970274, 2130970275, 2130970276, 2130970277, 2130970278,
            2130970279, 2130970280, 2130970281, 2130970282, 2130970283, 2130970284};
}
