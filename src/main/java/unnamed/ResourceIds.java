/*
 * Holds three fixed arrays of resource ids, named as attribute ids: five primary, nine secondary
 * and one extra.
 */
package unnamed;

public abstract class ResourceIds {
    public static final int[] attrIdsPrimary = {2130969322, 2130969324, 2130969325, 2130969326, 2130969327};
    public static final int[] attrIdsSecondary = {2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969335, 2130969336,
            2130969337, 2130969338};
    public static final int[] attrIdsExtra = {2130969328};
}
