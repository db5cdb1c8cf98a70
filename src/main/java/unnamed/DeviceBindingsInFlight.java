/*
 * Value record tying a pending coroutine Deferred to the center user id and generation it was
 * started for. Equality and hashing cover all three fields, so two records are equal only when the
 * ids and generations match and request.equals also agrees.
 */
package unnamed;

import kotlinx.coroutines.Deferred;

public final class DeviceBindingsInFlight {
    public final long generation;
    public final Deferred request;
    public final long centerUserId;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeviceBindingsInFlight)) return false;
        DeviceBindingsInFlight deviceBindingsInFlight = (DeviceBindingsInFlight) other;
        // The two long fields are compared first, so the request's equals runs only when both the
        // ids and the generations already match.
        if (this.centerUserId != deviceBindingsInFlight.centerUserId) return false;
        if (this.generation != deviceBindingsInFlight.generation) return false;
        return this.request.equals(deviceBindingsInFlight.request);
    }

    @Override
    public final int hashCode() {
        long value = this.centerUserId;
        int centerHash = Long.hashCode(value) * 31;
        value = this.generation;
        int generationHash = Long.hashCode(value);
        int hashCode = this.request.hashCode();
        // Combines the hashes as ((centerHash*31 + generationHash) * 31) + requestHash. For
        // example, centerUserId 1, generation 2 and a request hash of 5 give ((31 + 2) * 31) + 5 =
        // 1028.
        return hashCode + ((centerHash + generationHash) * 31);
    }

    @Override
    public final String toString() {
        long centerUserId = this.centerUserId;
        long generation = this.generation;
        StringBuilder sb = new StringBuilder();
        sb.append("DeviceBindingsInFlight(centerUserId=");
        sb.append(centerUserId);
        sb.append(", generation=");
        sb.append(generation);
        sb.append(", request=");
        sb.append(this.request);
        sb.append(")");
        return sb.toString();
    }

    public DeviceBindingsInFlight(long centerUserId, long generation, Deferred request) {
        this.centerUserId = centerUserId;
        this.generation = generation;
        this.request = request;
    }
}
