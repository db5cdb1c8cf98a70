/*
 * Immutable set of four order-status counts with value equality; EMPTY is a shared all-zero
 * instance.
 */
package unnamed;

public final class OrderBadgeCounts {
    public final int waitShipmentCount;
    public final int stockCount;
    public final int deliveryingCount;
    public final int waitDeliveryCount;

    /**
     * Shared zero value; it compares equal to any other instance whose four counts are all zero.
     */
    public static final OrderBadgeCounts EMPTY = new OrderBadgeCounts(0, 0, 0, 0);

    public OrderBadgeCounts(int waitShipmentCount, int stockCount, int deliveryingCount, int waitDeliveryCount) {
        this.waitShipmentCount = waitShipmentCount;
        this.stockCount = stockCount;
        this.deliveryingCount = deliveryingCount;
        this.waitDeliveryCount = waitDeliveryCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderBadgeCounts)) {
            return false;
        }
        OrderBadgeCounts badges = (OrderBadgeCounts) other;
        // Fields are compared in declaration order, and the first difference returns false.
        if (this.waitShipmentCount != badges.waitShipmentCount) {
            return false;
        }
        if (this.stockCount != badges.stockCount) {
            return false;
        }
        if (this.deliveryingCount != badges.deliveryingCount) {
            return false;
        }
        return this.waitDeliveryCount == badges.waitDeliveryCount;
    }

    @Override
    public int hashCode() {
        // Starts from the first count, mixes in the second and third through
        // MiscUtils.hashCombineInts passing 31, then adds the fourth; equal counts always give
        // equal hashes.
        int result = Integer.hashCode(this.waitShipmentCount);
        result = MiscUtils.hashCombineInts(this.stockCount, result * 31, 31);
        result = MiscUtils.hashCombineInts(this.deliveryingCount, result, 31);
        return result + Integer.hashCode(this.waitDeliveryCount);
    }

    @Override
    public String toString() {
        // The first two counts and the first three labels go through
        // LogStringHelper.builderWithTwoInts. The text is labelled UserMineOrderBadges, not with
        // this class's name.
        return LogStringHelper.builderWithTwoInts(
                this.waitShipmentCount,
                this.stockCount,
                "UserMineOrderBadges(waitShipmentCount=",
                ", stockCount=",
                ", deliveryingCount="
        ).append(this.deliveryingCount)
                .append(", waitDeliveryCount=")
                .append(this.waitDeliveryCount)
                .append(")")
                .toString();
    }
}
