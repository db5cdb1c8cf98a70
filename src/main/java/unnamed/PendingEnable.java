/*
 * Value record of a service UUID, a charUuid and an indicate flag, compared and hashed on all
 * three. So two requests for the same UUID pair with different flags are distinct.
 */
package unnamed;

import java.util.UUID;

public final class PendingEnable {
    public final UUID charUuid;
    public final boolean indicate;
    public final UUID serviceUuid;

    public PendingEnable(UUID serviceUuid, UUID charUuid, boolean indicate) {
        // Both UUIDs must be non-null: getClass() throws NullPointerException on null.
        serviceUuid.getClass();
        charUuid.getClass();
        this.serviceUuid = serviceUuid;
        this.charUuid = charUuid;
        this.indicate = indicate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingEnable)) {
            return false;
        }
        PendingEnable pendingEnable = (PendingEnable) obj;
        return Intrinsics2.equal(this.serviceUuid, pendingEnable.serviceUuid) && Intrinsics2.equal(this.charUuid, pendingEnable.charUuid) && this.indicate == pendingEnable.indicate;
    }

    @Override
    public final int hashCode() {
        int result = this.serviceUuid.hashCode() * 31;
        // Computes (serviceUuid.hashCode() * 31 + charUuid.hashCode()) * 31 +
        // Boolean.hashCode(indicate). The flag adds 1231 for true and 1237 for false.
        return Boolean.hashCode(this.indicate) + ((this.charUuid.hashCode() + result) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PendingEnable(serviceUuid=");
        sb.append(this.serviceUuid);
        sb.append(", charUuid=");
        sb.append(this.charUuid);
        sb.append(", indicate=");
        return MessageFormatter.appendBoolAndString(sb, ")", this.indicate);
    }
}
