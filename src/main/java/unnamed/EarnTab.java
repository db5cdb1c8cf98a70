/*
 * Holds the tab-status reply's one nullable flag; equality and hash go by that flag alone, so two
 * replies whose flags are both null are equal and hash to 0.
 */
package unnamed;

/** Whether the earn tab is shown (/earn/play/tab/status). */
public final class EarnTab {
    private final Boolean visible;

    public EarnTab() {
        this(null);
    }

    public EarnTab(Boolean visible) {
        this.visible = visible;
    }

    public Boolean getVisible() {
        return visible;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EarnTab && java.util.Objects.equals(visible, ((EarnTab) other).visible);
    }

    @Override
    public int hashCode() {
        return visible == null ? 0 : visible.hashCode();
    }
}
