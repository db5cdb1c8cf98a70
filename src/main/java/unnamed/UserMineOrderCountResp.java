/*
 * Holds four order counts read from JSON as nullable Integers, with getters and field-by-field
 * equality. A missing count stays null everywhere; the class never substitutes zero. Callers that
 * unbox a getter result therefore get a NullPointerException when the count was absent.
 */
package unnamed;

public final class UserMineOrderCountResp {
    /**
     * Each getter returns the stored Integer unchanged, null included.
     */
    public final Integer getDeliveryingCount() {
        return this.deliveryingCount;
    }

    public final Integer getStockCount() {
        return this.stockCount;
    }

    public final Integer getWaitDeliveryCount() {
        return this.waitDeliveryCount;
    }

    public final Integer getWaitShipmentCount() {
        return this.waitShipmentCount;
    }

    /**
     * The fields are declared in this order, and equals, hashCode and toString all follow it
     * rather than the getter order.
     */
    @JsonField("waitShipmentCount")
    private final Integer waitShipmentCount = null;

    @JsonField("stockCount")
    private final Integer stockCount = null;

    @JsonField("deliveryingCount")
    private final Integer deliveryingCount = null;

    @JsonField("waitDeliveryCount")
    private final Integer waitDeliveryCount = null;

    /**
     * Equal only when all four counts match by ObjectUtils.isEqual, checked from waitShipmentCount
     * onward; returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that instanceof UserMineOrderCountResp) {
            UserMineOrderCountResp it = (UserMineOrderCountResp) that;
            if (!ObjectUtils.isEqual(this.waitShipmentCount, it.waitShipmentCount)) {
                return false;
            }
            if (!ObjectUtils.isEqual(this.stockCount, it.stockCount)) {
                return false;
            }
            if (!ObjectUtils.isEqual(this.deliveryingCount, it.deliveryingCount)) {
                return false;
            }
            if (!ObjectUtils.isEqual(this.waitDeliveryCount, it.waitDeliveryCount)) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Example: waitShipmentCount 2 and the rest null give 2 multiplied by 31 three times, 59,582.
     */
    @Override
    public int hashCode() {
        int result = waitShipmentCount == null ? 0 : waitShipmentCount.hashCode();
        result = result * 31 + (stockCount == null ? 0 : stockCount.hashCode());
        result = result * 31 + (deliveryingCount == null ? 0 : deliveryingCount.hashCode());
        result = result * 31 + (waitDeliveryCount == null ? 0 : waitDeliveryCount.hashCode());
        return result;
    }

    /**
     * Concatenation renders a missing count as the text null.
     */
    @Override
    public String toString() {
        return "UserMineOrderCountResp(waitShipmentCount=" + this.waitShipmentCount + ", stockCount=" + this.stockCount + ", deliveryingCount=" + this.deliveryingCount + ", waitDeliveryCount=" + this.waitDeliveryCount + ")";
    }
}
