/*
 * Immutable row of key, texts, amount, colour, tag and two flags. The constructor fills defaults
 * chosen by bit mask, and equals, hashCode and toString cover all nine fields.
 */
package unnamed;

import com.wh.yuyabo.R;

public final class Row {

    public final String key;
    public final String title;
    public final String description;
    public final boolean enabled;
    public final boolean selected;
    public final String amount;
    public final int amountColor;
    public final String tag;
    public final boolean overFrequency;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public Row(String key, String title, String description, boolean enabled, boolean selected,
               String amount, int amountColor, String tag, boolean overFrequency, int defaultsMask) {
        // Bits 1, 2 and 4 are never checked, so key, title and description always come from the
        // arguments. For example, mask 0x28 (0x20 | 0x08) forces enabled to true and amount to
        // empty but keeps the passed selected flag and colour.
        if ((defaultsMask & 8) != 0) {
            enabled = true;
        }
        if ((defaultsMask & 0x10) != 0) {
            selected = false;
        }
        if ((defaultsMask & 0x20) != 0) {
            amount = "";
        }
        this.key = key;
        this.title = title;
        this.description = description;
        this.enabled = enabled;
        this.selected = selected;
        this.amount = amount;
        // With bit 0x40 set, the field holds the earn_secondary_amount R.color resource id.
        this.amountColor = (defaultsMask & 0x40) != 0 ? R.color.earn_secondary_amount : amountColor;
        this.tag = (defaultsMask & 0x80) != 0 ? "" : tag;
        this.overFrequency = (defaultsMask & 0x100) != 0 ? false : overFrequency;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Row)) return false;
        Row row = (Row) o;
        // Key and title compare null-safely, but description, amount and tag call equals directly,
        // so those three must be non-null here.
        return ObjectUtils.equalsNullSafe(key, row.key)
            && ObjectUtils.equalsNullSafe(title, row.title)
            && description.equals(row.description)
            && enabled == row.enabled
            && selected == row.selected
            && amount.equals(row.amount)
            && amountColor == row.amountColor
            && tag.equals(row.tag)
            && overFrequency == row.overFrequency;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31 through the shared helpers. The
        // last step adds overFrequency's hash with no final multiply.
        int result = HashSupport.combine(HashSupport.combine((key == null ? 0 : key.hashCode()) * 31, 31, title), 31, description);
        result = MiscUtils.hashCombineBoolean(result, 31, enabled);
        result = MiscUtils.hashCombineBoolean(result, 31, selected);
        result = HashSupport.combine(result, 31, amount);
        result = MiscUtils.hashCombineInts(amountColor, result, 31);
        result = HashSupport.combine(result, 31, tag);
        return result + Boolean.hashCode(overFrequency);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Row(key=").append(key);
        sb.append(", title=").append(title);
        sb.append(", description=").append(description);
        sb.append(", enabled=").append(enabled);
        sb.append(", selected=").append(selected);
        sb.append(", amount=").append(amount);
        sb.append(", amountColor=").append(amountColor);
        sb.append(", tag=").append(tag);
        sb.append(", overFrequency=").append(overFrequency);
        sb.append(")");
        return sb.toString();
    }
}
