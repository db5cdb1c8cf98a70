/*
 * Immutable value holding a beacon type and five integers (protocol version, flags, raw weight,
 * raw impedance, product id), compared and hashed over all six.
 */
package unnamed;

public final class OkokAdvertisement {
    public final BeaconType type;
    public final int protocolVersion;
    public final int flags;
    /**
     * Kept exactly as given; no unit scaling happens in this class.
     */
    public final int weightRaw;
    public final int impedanceRaw;
    public final int productId;

    public OkokAdvertisement(BeaconType type, int protocolVersion, int flags, int weightRaw, int impedanceRaw, int productId) {
        this.type = type;
        this.protocolVersion = protocolVersion;
        this.flags = flags;
        this.weightRaw = weightRaw;
        this.impedanceRaw = impedanceRaw;
        this.productId = productId;
    }

    /**
     * Shorthand that sets type to BeaconType.CONNECTED and impedanceRaw to 0, so it equals a
     * full-constructor instance built with those two values.
     */
    public OkokAdvertisement(int protocolVersion, int flags, int weightRaw, int productId) {
        this(BeaconType.CONNECTED, protocolVersion, flags, weightRaw, 0, productId);
    }

    /**
     * Chains the fields in declaration order starting from type's hash times 31, with productId
     * added last; equals compares the same six fields, keeping the two consistent.
     */
    public int hashCode() {
        int result = this.type.hashCode() * 31;
        int afterProtocolVersion = HashHelper.combine(this.protocolVersion, result, 31);
        int afterFlags = HashHelper.combine(this.flags, afterProtocolVersion, 31);
        int afterWeightRaw = HashHelper.combine(this.weightRaw, afterFlags, 31);
        int afterImpedanceRaw = HashHelper.combine(this.impedanceRaw, afterWeightRaw, 31);
        return Integer.hashCode(this.productId) + afterImpedanceRaw;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OkokAdvertisement)) {
            return false;
        }
        OkokAdvertisement okokAdvertisement = (OkokAdvertisement) other;
        // type is compared by reference and the integers by value; the first mismatch returns
        // false.
        if (this.type != okokAdvertisement.type) {
            return false;
        }
        if (this.protocolVersion != okokAdvertisement.protocolVersion) {
            return false;
        }
        if (this.flags != okokAdvertisement.flags) {
            return false;
        }
        if (this.weightRaw != okokAdvertisement.weightRaw) {
            return false;
        }
        if (this.impedanceRaw != okokAdvertisement.impedanceRaw) {
            return false;
        }
        return this.productId == okokAdvertisement.productId;
    }

    public String toString() {
        return "OkokAdvertisement(type=" + this.type + ", protocolVersion=" + this.protocolVersion + ", flags=" + this.flags + ", weightRaw=" + this.weightRaw + ", impedanceRaw=" + this.impedanceRaw + ", productId=" + this.productId + ")";
    }
}
