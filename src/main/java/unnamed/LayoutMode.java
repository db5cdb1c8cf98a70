package unnamed;

/**
 * Where a child of the refresh layout sits; the order is relied on: content, header, footer.
 */
public enum LayoutMode {
    Content,
    Header,
    Footer
}
