package unnamed;

/**
 * Immutable pairing of an amount in cents, an availability flag and an EarnQualificationResp tier,
 * with equality and hashing over all three.
 */
public final class PurchaseOption {
    public final long amountCent;

    public final boolean available;

    public final EarnQualificationResp tier;

    /**
     * Stores the arguments as given; tier may be null, which hashCode treats as 0.
     */
    public PurchaseOption(long amountCent, boolean available, EarnQualificationResp tier) {
        this.amountCent = amountCent;
        this.available = available;
        this.tier = tier;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseOption)) {
            return false;
        }
        PurchaseOption purchaseOption = (PurchaseOption) other;
        return this.amountCent == purchaseOption.amountCent && this.available == purchaseOption.available && ObjectUtils.equal(this.tier, purchaseOption.tier);
    }

    @Override
    public final int hashCode() {
        // Starts from the amount's hash times 31, mixes in available through
        // HashOutlines.hashBoolean, then adds the tier hash, so it covers the same fields that
        // equals compares.
        int combined = HashOutlines.hashBoolean(Long.hashCode(this.amountCent) * 31, 31, this.available);
        EarnQualificationResp tier = this.tier;
        return combined + (tier == null ? 0 : tier.hashCode());
    }

    @Override
    public final String toString() {
        return "Option(amountCent=" + this.amountCent + ", available=" + this.available + ", tier=" + this.tier + ")";
    }
}
