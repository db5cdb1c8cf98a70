/*
 * Immutable value holding a route plan, an optional next plan and an optional failure, with
 * field-by-field equality, hashing and text.
 */
package unnamed;

public final class ConnectResult {
    public final RoutePlan plan;
    public final RoutePlan nextPlan;
    public final Throwable throwable;

    /**
     * Default-argument constructor: bit 2 of mask replaces nextPlan with null and bit 4 replaces
     * throwable with null. For example, mask 6 gives (plan, null, null) whatever was passed, and
     * mask 0 keeps both.
     */
    public ConnectResult(RoutePlan plan, ConnectPlan nextPlan, Throwable throwable, int mask) {
        this(plan, (mask & 2) != 0 ? null : nextPlan, (mask & 4) != 0 ? null : throwable);
    }

    public ConnectResult(RoutePlan plan, RoutePlan nextPlan, Throwable throwable) {
        this.plan = plan;
        this.nextPlan = nextPlan;
        this.throwable = throwable;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectResult)) {
            return false;
        }
        ConnectResult connectResult = (ConnectResult) other;
        return ObjectUtils.areEqual(this.plan, connectResult.plan) && ObjectUtils.areEqual(this.nextPlan, connectResult.nextPlan) && ObjectUtils.areEqual(this.throwable, connectResult.throwable);
    }

    public int hashCode() {
        // plan is hashed without a null check, so it must be non-null; the two optional fields add
        // 0 when null.
        int result = this.plan.hashCode() * 31;
        RoutePlan nextPlan = this.nextPlan;
        int result2 = (result + (nextPlan == null ? 0 : nextPlan.hashCode())) * 31;
        Throwable throwable = this.throwable;
        return result2 + (throwable != null ? throwable.hashCode() : 0);
    }

    public String toString() {
        return "ConnectResult(plan=" + this.plan + ", nextPlan=" + this.nextPlan + ", throwable=" + this.throwable + ")";
    }
}
