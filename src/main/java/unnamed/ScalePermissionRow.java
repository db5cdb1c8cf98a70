/*
 * Immutable model for one permission row: title and subtitle text, two int resource ids for the
 * icon and its background, a ready flag, whether an action is shown, and a no-argument callback
 * run by that action. Value equality covers all seven fields, the callback included. The hash
 * folds them in the same order with a multiplier of 31.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScalePermissionRow {
    public final String title;
    public final String subtitle;
    public final int iconBgRes;
    public final int iconRes;
    public final boolean ready;
    public final boolean showAction;
    public final Function0 onAction;

    public ScalePermissionRow(String title, String subtitle, int iconBgRes, int iconRes, boolean ready, boolean showAction, Function0 onAction) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconBgRes = iconBgRes;
        this.iconRes = iconRes;
        this.ready = ready;
        this.showAction = showAction;
        this.onAction = onAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScalePermissionRow)) {
            return false;
        }
        ScalePermissionRow scalePermissionRow = (ScalePermissionRow) obj;
        // The callback takes part in equality through its own equals. Rows that differ only in
        // callback instance compare unequal unless that function type defines value equality. A
        // null title, subtitle or onAction throws here.
        return this.title.equals(scalePermissionRow.title) && this.subtitle.equals(scalePermissionRow.subtitle) && this.iconBgRes == scalePermissionRow.iconBgRes && this.iconRes == scalePermissionRow.iconRes && this.ready == scalePermissionRow.ready && this.showAction == scalePermissionRow.showAction && this.onAction.equals(scalePermissionRow.onAction);
    }

    @Override
    public final int hashCode() {
        return this.onAction.hashCode() + BitUtils.hashCombineBoolean(BitUtils.hashCombineBoolean(BitUtils.hashCombineInts(this.iconRes, BitUtils.hashCombineInts(this.iconBgRes, HashBuilder.hashMix(this.title.hashCode() * 31, 31, this.subtitle), 31), 31), 31, this.ready), 31, this.showAction);
    }

    @Override
    public final String toString() {
        StringBuilder builder = MessageFormatter.newBuilderFour("ScalePermissionRow(title=", this.title, ", subtitle=", this.subtitle, ", iconBgRes=");
        Strings.appendFour(builder, this.iconBgRes, ", iconRes=", this.iconRes, ", ready=");
        MessageFormatter.appendBoolPairs(builder, this.ready, ", showAction=", this.showAction, ", onAction=");
        builder.append(this.onAction);
        builder.append(")");
        return builder.toString();
    }
}
