/*
 * An immutable, JSON-mapped record of a batch of tracker events claimed for delivery. It holds the
 * batch ID, the event IDs and events, the claim time in milliseconds, whether it was delivered or
 * discarded, and a discard reason. markDelivered returns a copy with delivered set instead of
 * changing the batch. equals, hashCode and toString cover all seven fields.
 */
package unnamed;

import java.util.List;

public final class TrackerInFlightBatch {
    @JsonProperty("batchId")
    private final String batchId;
    @JsonProperty("eventIds")
    private final List<Long> eventIds;
    @JsonProperty("events")
    private final List<TrackerEvent> events;
    @JsonProperty("claimedAtMs")
    private final long claimedAtMs;
    @JsonProperty("delivered")
    private final boolean delivered;
    @JsonProperty("discarded")
    private final boolean discarded;
    @JsonProperty("discardReason")
    private final String discardReason;

    public TrackerInFlightBatch(String batchId, List<Long> eventIds, List<TrackerEvent> events, long claimedAtMs, boolean delivered, boolean discarded, String discardReason) {
        this.batchId = batchId;
        // The lists are stored as given, not copied, so later changes by the caller show through
        // this object and through every copy made from it.
        this.eventIds = eventIds;
        this.events = events;
        this.claimedAtMs = claimedAtMs;
        this.delivered = delivered;
        this.discarded = discarded;
        this.discardReason = discardReason;
    }

    public final List<Long> getEventIds() {
        return this.eventIds;
    }

    public final List<TrackerEvent> getEvents() {
        return this.events;
    }

    public final boolean isDelivered() {
        return this.delivered;
    }

    public static TrackerInFlightBatch markDelivered(TrackerInFlightBatch batch) {
        String batchId = batch.batchId;
        List<Long> eventIds = batch.eventIds;
        List<TrackerEvent> events = batch.events;
        long claimedAtMs = batch.claimedAtMs;
        boolean discarded = batch.discarded;
        String discardReason = batch.discardReason;
        // The copy shares the original's lists and keeps discarded and discardReason unchanged, so
        // a discarded batch can also come back marked delivered.
        return new TrackerInFlightBatch(batchId, eventIds, events, claimedAtMs, true, discarded, discardReason);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof TrackerInFlightBatch))
            return false;
        TrackerInFlightBatch other = (TrackerInFlightBatch) object;
        if (!ObjectUtils.isEqual(this.batchId, other.batchId))
            return false;
        if (!ObjectUtils.isEqual(this.eventIds, other.eventIds))
            return false;
        if (!ObjectUtils.isEqual(this.events, other.events))
            return false;
        if (this.claimedAtMs != other.claimedAtMs)
            return false;
        // Equality is checked field by field, so a batch and its markDelivered copy are unequal
        // when the original was not yet delivered.
        if (this.delivered != other.delivered)
            return false;
        if (this.discarded != other.discarded)
            return false;
        return ObjectUtils.isEqual(this.discardReason, other.discardReason);
    }

    @Override
    public final int hashCode() {
        // batchId is dereferenced directly, so hashCode needs a non-null ID; only discardReason is
        // null-checked here.
        int i = this.batchId.hashCode();
        int j = BitUtils.hashCombineList(this.eventIds, i * 31, 31);
        int k = BitUtils.hashCombineList(this.events, j, 31);
        // Fields are folded in declaration order with multiplier 31 through the helper methods.
        // The last step adds discardReason's hash, or 0 when it is null, without a further
        // multiply.
        j = BitUtils.hashCombineBoolean(BitUtils.hashCombineBoolean(StringBuilderFactory.hashCombine(k, 31, this.claimedAtMs), 31, this.delivered), 31, this.discarded);
        String str = this.discardReason;
        int m = (str == null) ? 0 : str.hashCode();
        return j + m;
    }

    @Override
    public final String toString() {
        // The discardReason label, its value and the closing parenthesis go to
        // TextUtils2.appendThreeStrings rather than being appended here.
        return TextUtils2.appendThreeStrings(new StringBuilder("TrackerInFlightBatch(batchId=").append(this.batchId).append(", eventIds=").append(this.eventIds)
                .append(", events=").append(this.events).append(", claimedAtMs=").append(this.claimedAtMs).append(", delivered=").append(this.delivered)
                .append(", discarded=").append(this.discarded), ", discardReason=", this.discardReason, ")");
    }
}
