/*
 * Abstract list item with two fields and a display name.
 */
package unnamed;

public abstract class ListItemBase {
    public HistoryProvider config;
    public SvgDocument metadata;

    public abstract String getDisplayName();
}
