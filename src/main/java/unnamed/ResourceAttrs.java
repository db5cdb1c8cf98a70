/*
 * Holds one attribute id, metaButtonBarButtonStyle, as an int array.
 */
package unnamed;

public abstract class ResourceAttrs {
    public static final int[] attrs = {com.wh.yuyabo.R.attr.metaButtonBarButtonStyle};
}
