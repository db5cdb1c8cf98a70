package unnamed;

/**
 * A row of a label list: the text its click hands on.
 */
public final class LabelItem {
    public final String label;

    public LabelItem(String label) {
        this.label = label;
    }
}
