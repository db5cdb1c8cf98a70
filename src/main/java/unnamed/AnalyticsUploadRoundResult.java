/*
 * Holds the outcome of one analytics upload round: how many requests were sent, whether a failure
 * may be retried, whether more events are waiting right away, and whether the round was skipped as
 * busy or offline. The two skip flags are not passed in directly; the constructor derives them
 * from a bit mask. equals, hashCode and toString cover all five fields.
 */
package unnamed;

public final class AnalyticsUploadRoundResult {
    public final int requestCount;
    public final boolean retryableFailure;
    public final boolean hasImmediateBacklog;
    public final boolean skippedAsBusy;
    public final boolean skippedAsOffline;

    public AnalyticsUploadRoundResult(int requestCount, boolean retryableFailure, boolean hasImmediateBacklog, int flags) {
        boolean offline = true;
        // skippedAsBusy is true exactly when bit 8 of flags is clear, and skippedAsOffline stays
        // true unless bit 16 is set. For example, flags 24 makes both false and flags 0 makes both
        // true.
        boolean busy = (flags & 8) == 0;
        offline = (flags & 16) != 0 ? false : offline;
        this.requestCount = requestCount;
        this.retryableFailure = retryableFailure;
        this.hasImmediateBacklog = hasImmediateBacklog;
        this.skippedAsBusy = busy;
        this.skippedAsOffline = offline;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AnalyticsUploadRoundResult) && this.requestCount == ((AnalyticsUploadRoundResult) obj).requestCount && this.retryableFailure == ((AnalyticsUploadRoundResult) obj).retryableFailure && this.hasImmediateBacklog == ((AnalyticsUploadRoundResult) obj).hasImmediateBacklog && this.skippedAsBusy == ((AnalyticsUploadRoundResult) obj).skippedAsBusy && this.skippedAsOffline == ((AnalyticsUploadRoundResult) obj).skippedAsOffline;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order through MiscUtils with multiplier 31, then adds
        // skippedAsOffline last.
        return Boolean.hashCode(this.skippedAsOffline) + MiscUtils.hashCombineBoolean(MiscUtils.hashCombineBoolean(MiscUtils.hashCombineBoolean(Integer.hashCode(this.requestCount) * 31, 31, this.retryableFailure), 31, this.hasImmediateBacklog), 31, this.skippedAsBusy);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnalyticsUploadRoundResult(requestCount=");
        sb.append(this.requestCount);
        sb.append(", retryableFailure=");
        sb.append(this.retryableFailure);
        sb.append(", hasImmediateBacklog=");
        StringHelper.appendBoolPairs(sb, this.hasImmediateBacklog, ", skippedAsBusy=", this.skippedAsBusy, ", skippedAsOffline=");
        return StringHelper.appendBoolAndString(sb, ")", this.skippedAsOffline);
    }
}
