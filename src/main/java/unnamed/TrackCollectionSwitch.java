/*
 * Read event recording a switch from one article id to another together with a direction string.
 * Value equality covers all three fields.
 */
package unnamed;

public final class TrackCollectionSwitch implements ReadEvent {
    public final long fromArticleId;
    public final long toArticleId;
    /**
     * direction must be non-null, because equals and hashCode call methods on it directly.
     */
    public final String direction;

    public TrackCollectionSwitch(long fromArticleId, long toArticleId, String direction) {
        this.fromArticleId = fromArticleId;
        this.toArticleId = toArticleId;
        this.direction = direction;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackCollectionSwitch)) {
            return false;
        }
        TrackCollectionSwitch trackCollectionSwitch = (TrackCollectionSwitch) obj;
        // Both ids are compared as longs before the direction strings.
        return this.fromArticleId == trackCollectionSwitch.fromArticleId && this.toArticleId == trackCollectionSwitch.toArticleId && this.direction.equals(trackCollectionSwitch.direction);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines fromArticleId times 31 with toArticleId through the helper, then adds
        // direction's hash.
        return this.direction.hashCode() + CommonHelpers.hashCombine(Long.hashCode(this.fromArticleId) * 31, 31, this.toArticleId);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Output looks like TrackCollectionSwitch(fromArticleId=5, toArticleId=6, direction=...).
        return BuilderHelpers.startWithLong(this.fromArticleId, "TrackCollectionSwitch(fromArticleId=", ", toArticleId=")
                .append(this.toArticleId).append(", direction=").append(this.direction).append(")").toString();
    }
}
