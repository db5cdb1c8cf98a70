/*
 * Value type for a share option with id, title and icon resource. Equality, hash and text are
 * built over those three fields.
 */
package unnamed;

public final class ShareAction {
    public final String id;
    public final String title;
    public final int iconRes;

    public ShareAction(String id, String title, int iconRes) {
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShareAction)) return false;
        ShareAction that = (ShareAction) o;
        // Id and title call equals directly, so both must be non-null.
        return id.equals(that.id)
            && title.equals(that.title)
            && iconRes == that.iconRes;
    }

    @Override
    public final int hashCode() {
        int result = id.hashCode() * 31;
        result = (title.hashCode() + result) * 31;
        // Folds id, title and iconRes with multiplier 31, then mixes in a constant true term that
        // does not vary between instances.
        return HashOutlines.hashBoolean(BitUtils.hashCombineInts(iconRes, result, 31), 31, true);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShareAction(id=").append(id);
        sb.append(", title=").append(title);
        sb.append(", iconRes=").append(iconRes);
        // Enabled and payload are printed as fixed text, not read from fields.
        sb.append(", enabled=true, payload=null)");
        return sb.toString();
    }
}
